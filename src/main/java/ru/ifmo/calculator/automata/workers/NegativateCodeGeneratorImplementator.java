/*
 * Appends one command that negates the top stack entry at run time.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILNegativateCommand;

public class NegativateCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILNegativateCommand());
  }
}
