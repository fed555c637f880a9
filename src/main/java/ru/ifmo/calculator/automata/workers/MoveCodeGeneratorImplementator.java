/*
 * Emits an assignment: first the push for the operand popped from the parser's variable stack,
 * then a mov, which A3 runs with the name on top. If the operand was a number, the last command is
 * not a push-var, so the method throws instead of assigning to a constant.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILMovCommand;
import ru.ifmo.calculator.il.ILPushVarCommand;

public class MoveCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  private MoveCodeGeneratorImplementator() {
  }

  private static final MoveCodeGeneratorImplementator instance = new MoveCodeGeneratorImplementator();

  public static MoveCodeGeneratorImplementator getInstance() {
    return instance;
  }

  public void generateCode(A2 parser) throws Exception {
    VarPushCodeGeneratorImplementator.getInstance().generateCode(parser);
    // Checks the last emitted command; if the operand was neither a String nor a Float, nothing
    // was appended and the check sees an earlier command.
    if (parser.compilledCode.get(parser.compilledCode.size()-1) instanceof ILPushVarCommand)
      parser.compilledCode.add(new ILMovCommand());
    else throw new Exception("Can't change constant value!");
  }
}
