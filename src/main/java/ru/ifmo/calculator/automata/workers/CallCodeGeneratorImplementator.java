/*
 * Pops the function name from the parser's variable stack and emits a call command only when that
 * name is a String key in A3's functions table; unknown names throw instead of emitting code.
 */
package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.A3;
import ru.ifmo.calculator.il.ILCallCommand;

public class CallCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) throws Exception {
    Object name = parser.getVariableStack().pop();
    // The name is already popped at this point, so a failed check consumes it whether or not an
    // exception follows.
    if ((name instanceof String)&&(A3.functions.get(name)!=null)) {
      ILCallCommand callCommand = new ILCallCommand();
      callCommand.setFuncName((String)name);
      parser.compilledCode.add(callCommand);
    } else {
      if (A3.functions.get(name)==null) {
        throw new Exception("Function not found "+name);
      }
    }
  }
}
