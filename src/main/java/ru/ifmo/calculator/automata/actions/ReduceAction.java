/*
 * Reduce entry of the parser table. It stores the non-terminal and the rule number and looks up
 * how many items the rule removes. performAction hands the parser to the given code generator,
 * which emits the IL for that rule.
 */
package ru.ifmo.calculator.automata.actions;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.workers.ICodeGeneratorImplementator;

public class ReduceAction implements IAction {
  private int nonTerminal;
  private int reduceItemCount;
  private int reduceNumber;
  private ICodeGeneratorImplementator codeGeneratorImplementator;


  // Number of items reduced, per non-terminal and reduce rule
  public static final int[][] reduceItemsCount = { 
          {3, 0},
          {3, 1},
          {3, 3, 1},
          {3, 3, 1},
          {3, 1},
          {2, 1, 4, 3},
          {0, 1},
          {3, 1},
          {1}
        };

  public ReduceAction(int nonTerminal, int reduceNumber, ICodeGeneratorImplementator codeGeneratorImplementator) {
    this.nonTerminal = nonTerminal;
    // The row is the non-terminal and the column is the rule number, e.g. (5, 2) removes 4 items;
    // a pair outside the table throws ArrayIndexOutOfBoundsException here.
    this.reduceItemCount = reduceItemsCount[nonTerminal][reduceNumber];
    this.reduceNumber = reduceNumber;
    this.codeGeneratorImplementator = codeGeneratorImplementator;
  }

  public void performAction(A2 parser) throws Exception {
    codeGeneratorImplementator.generateCode(parser);
  }

  public int getNonTerminal() {
    return nonTerminal;
  }

  public int getReduceItemCount() {
    return reduceItemCount;
  }

  /**
   * Prints as "(nonTerminal,reduceNumber)", e.g. "(5,2)".
   */
  public String toString() {
    return new StringBuffer().append('(').append(nonTerminal).append(',').append(reduceNumber).append(')').toString();
  }
}
