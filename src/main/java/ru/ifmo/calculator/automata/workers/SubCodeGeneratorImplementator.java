/*
 * Appends a subtract command; A3 subtracts the top entry from the one below it.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILSubCommand;

public class SubCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILSubCommand());
  }

}
