/*
 * Appends a pop command, which at run time drops the top stack entry, such as the value an
 * assignment pushes back.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILPopCommand;

public class PopStackCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILPopCommand());
  }
}
