/*
 * Turns the operand popped from the parser's variable stack into a push command. A String becomes
 * a push-var holding the name, and a Float becomes a push-float holding the value. Any other
 * object is dropped and no code is emitted. MoveCodeGeneratorImplementator reuses the single
 * instance to emit the assignment target.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.il.ILPushFltCommand;
import ru.ifmo.calculator.il.ILPushVarCommand;

public class VarPushCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  private VarPushCodeGeneratorImplementator() {
  }

  private static final VarPushCodeGeneratorImplementator instance = new VarPushCodeGeneratorImplementator();

  public static VarPushCodeGeneratorImplementator getInstance() {
    return instance;
  }
  
  public void generateCode(A2 parser) {
    // Names stay unresolved in the IL, so A3 looks them up only when the value is consumed and
    // sees the current variable values.
    Object operand = parser.getVariableStack().pop();

    if (operand instanceof String) {
      ILPushVarCommand pushVarCommand = new ILPushVarCommand();
      pushVarCommand.setVarName((String)operand);
      parser.compilledCode.add(pushVarCommand);
    } else {
      if (operand instanceof Float) {
        ILPushFltCommand pushFltCommand = new ILPushFltCommand();
        pushFltCommand.setValue((Float)operand);
        parser.compilledCode.add(pushFltCommand);
      }
    }
  }
}
