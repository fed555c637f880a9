/*
 * Appends a power command; A3 raises the lower operand to the top one, e.g. 2 then 3 gives 8.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILPowCommand;

public class PowCodeGeneratorImplementator implements ICodeGeneratorImplementator {
public void generateCode(A2 parser) {
  parser.compilledCode.add(new ILPowCommand());
}
}
