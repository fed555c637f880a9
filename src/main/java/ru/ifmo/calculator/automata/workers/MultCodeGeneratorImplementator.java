/*
 * Appends one multiply command acting on the top two stack entries.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILMulCommand;

public class MultCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILMulCommand());
  }
}
