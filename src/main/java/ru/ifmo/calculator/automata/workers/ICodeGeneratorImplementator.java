/*
 * One step of IL generation; parser actions call it with the A2 parser, whose compiled code it
 * appends to.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;

public interface ICodeGeneratorImplementator {
  public void generateCode(A2 parser) throws Exception;
}
