/*
 * Appends one add command to the parser's compiled code; its operands come from the pushes emitted
 * before it.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILAddCommand;

public class AddCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILAddCommand());
  }
}
