/*
 * Generator that emits no code, for reductions that need no IL; getInstance returns its only
 * instance.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;

public class EmptyCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  private EmptyCodeGeneratorImplementator() {
  }

  private static final EmptyCodeGeneratorImplementator instance = new EmptyCodeGeneratorImplementator();

  public static EmptyCodeGeneratorImplementator getInstance() {
    return instance;
  }
  
  public void generateCode(A2 parser) {
  }
}
