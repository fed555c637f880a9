package ru.ifmo.calculator.automata.workers;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.A3;
import ru.ifmo.calculator.il.ILCallCommand;

/**
 * Pops the function name and emits a call only if the runtime knows that function.
 */
public class CallCodeGeneratorImplementator implements ICodeGeneratorImplementator {
  public void generateCode(A2 parser) throws Exception {
    Object s = parser.getVariableStack().pop();
    if ((s instanceof String)&&(A3.functions.get(s)!=null)) {
      ILCallCommand ilc = new ILCallCommand();
      ilc.setFuncName((String)s);
      parser.compilledCode.add(ilc);
    } else {
      // Unknown names fail at compile time instead of being silently skipped at run time.
      if (A3.functions.get(s)==null) {
        throw new Exception("Function not found "+s);
      }
    }
  }
}
