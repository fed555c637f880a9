/*
 * Appends a halt command; when A3 reaches it, the run stops even if commands follow.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILHaltCommand;

public class HaltCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  
  /**
   * The private constructor makes instance, returned by getInstance, the only generator of this
   * kind.
   */
  private HaltCodeGeneratorImplementator() {
  }

  private static final HaltCodeGeneratorImplementator instance = new HaltCodeGeneratorImplementator();

  public static HaltCodeGeneratorImplementator getInstance() {
    return instance;
  }
  
  public void generateCode(A2 parser) {
    parser.compilledCode.add(new ILHaltCommand());
  }
}
