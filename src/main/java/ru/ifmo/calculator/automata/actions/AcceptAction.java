/*
 * performAction does nothing for accept; generateHaltCode appends a halt command to the parser's
 * compiled code through the shared halt generator.
 */
package ru.ifmo.calculator.automata.actions;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.workers.HaltCodeGeneratorImplementator;

public class AcceptAction implements IAction {

  public void performAction(A2 parserAutomata) {
  }

  public String toString() {
    return "";
  }
  
  public static void generateHaltCode(A2 pa) {
    HaltCodeGeneratorImplementator.getInstance().generateCode(pa);
  }
}
