/*
 * Runs a list of stack-machine commands. runAutomata walks the list once, and in stateStart each
 * command's class decides how it changes the shared value stack and the variable map. The stack
 * holds Float values and String variable names. A name is turned into its stored value, or 0, only
 * when an operator, a function or an assignment consumes it. Running stops at a halt command or at
 * the end of the list, and variables persist across runs until clearVariables is called.
 */
package ru.ifmo.calculator.automata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import ru.ifmo.calculator.il.IILCommand;
import ru.ifmo.calculator.il.ILAddCommand;
import ru.ifmo.calculator.il.ILCallCommand;
import ru.ifmo.calculator.il.ILDivCommand;
import ru.ifmo.calculator.il.ILHaltCommand;
import ru.ifmo.calculator.il.ILMovCommand;
import ru.ifmo.calculator.il.ILMulCommand;
import ru.ifmo.calculator.il.ILNegativateCommand;
import ru.ifmo.calculator.il.ILPopCommand;
import ru.ifmo.calculator.il.ILPowCommand;
import ru.ifmo.calculator.il.ILPushFltCommand;
import ru.ifmo.calculator.il.ILPushVarCommand;
import ru.ifmo.calculator.il.ILSubCommand;

public class A3 {

  /**
   * Values for state: next acts only in Auto_START, and Auto_STOP ends the loop in runAutomata.
   */
  public static class AutomataState {
    public static final int
          Auto_START = 0,
          Auto_STOP  = 1;
  }

  private int state;
  private IILCommand currentCommand;
  /**
   * Mixes Float values with String variable names, because pushVariable pushes names unresolved so
   * that assignVariable can still find its target name.
   */
  private Stack runStack = new Stack();
  /**
   * Maps a variable name to its Float value; the functors share it, and getVariables returns the
   * map itself.
   */
  private Map varValues = new HashMap();
  /**
   * Copy of the list passed to the constructor, so later changes to the caller's list do not
   * change what runs.
   */
  private List code;
  /**
   * Recreated by each runAutomata call; next takes one command from it per step.
   */
  private Iterator codeIterator;

  /**
   * A function callable by name; it pops its own arguments from the stack and pushes its result.
   */
  private abstract static class Functor {
    public abstract void run(Stack runStack, Map varValues);
    
  }

  /**
   * Pops one entry, turns a variable name into its value and pushes call(arg) as a Float; for
   * example, sqrt with 9.0 on top leaves 3.0.
   */
  private abstract static class Functor1ArgFloatRetFloat extends Functor {
    public void run(Stack runStack, Map varValues) {
      Float d = getValue(runStack.pop(), varValues);
      runStack.push (new Float(call(d.floatValue())));
    }
    protected abstract float call(float arg);
  }

  /**
   * Static and public, so every A3 instance shares it, and CallCodeGeneratorImplementator checks
   * names against it while generating code; keys are the names used in call commands.
   */
  public static Map functions = new HashMap();
  static {
    functions.put("sin", new Functor1ArgFloatRetFloat() {
      protected float call(float arg) {
        // Math works in double, and the cast keeps every stack value a Float.
        return (float)Math.sin(arg);
      }
    });
    functions.put("cos", new Functor1ArgFloatRetFloat() {
      protected float call(float arg) {
        return (float)Math.cos(arg);
      }
    });
    functions.put("abs", new Functor1ArgFloatRetFloat() {
      protected float call(float arg) {
        return Math.abs(arg);
      }
    });
    functions.put("sqrt", new Functor1ArgFloatRetFloat() {
      protected float call(float arg) {
        return (float)Math.sqrt(arg);
      }
    });
  }
  
  public A3(List code) {
    this.code = new ArrayList(code);
  }
  
  public void clearVariables() {
    varValues.clear();
  }
  
  public Map getVariables() {
    return varValues;
  }
  
  private Float getVariableValue(String variableName) {
    return getVariableValue(variableName, varValues);
  }
  
  /**
   * A Float is returned as is, a String is looked up as a variable, and anything else, including
   * null, counts as 0.
   */
  private static Float getValue(Object value, Map varValues) {
    if (value instanceof Float) {
      return (Float)value;
    }
    if (value instanceof String) {
      return getVariableValue((String)value, varValues);
    }
    return new Float(0.0f);
  }

  /**
   * A variable that was never set reads as 0 instead of failing.
   */
  private static Float getVariableValue(String variableName, Map varValues) {
    Float result = (Float)varValues.get(variableName);
    if (result==null) {
      return new Float(0.0f);
    }
    return result;
  }
  private Float getValue(Object value) {
    return getValue(value, varValues);
  }
  
  private void setVariableValue(String variableName, Float value) {
    varValues.put(variableName, value);
  }
  
  /**
   * A command that matches none of these checks is skipped with no effect; halt is the only branch
   * that changes state.
   */
  private void stateStart() {
    if (isBinaryOperation()) {
      applyBinaryOperation();
    }
    else
      if (isHalt()) {
        handleHalt();
        state = AutomataState.Auto_STOP;
      }
      else
        if (isPop()) {
          popValue();
        }
        else
          if (isCall()) {
            callFunction();
          }
          else
            if (isPushVar()) {
              pushVariable();
            }
            else
              if (isPushFloat()) {
                pushFloat();
              }
              else
                if (isMov()) {
                  assignVariable();
                }
                else
                  if (isNegate()) {
                    negateValue();
                  }
  }
  
  private void negateValue() {
    runStack.push(new Float(-(getValue(runStack.pop()).floatValue())));
  }

  /**
   * Expects the variable name on top with the value below it, the order
   * MoveCodeGeneratorImplementator emits by pushing the name just before the mov; the value is
   * pushed back so an assignment also yields a value, e.g. stack [2.0, "x"] sets x=2.0 and leaves
   * [2.0].
   */
  private void assignVariable() {
    String variableName = (String)runStack.pop();
    Float f = getValue(runStack.pop());
    setVariableValue(variableName, f);
    runStack.push(f); 
  }

  private boolean isMov() {
    return currentCommand instanceof ILMovCommand;
  }

  private void pushFloat() {
    runStack.push(((ILPushFltCommand)currentCommand).getValue());
  }

  private boolean isPushFloat() {
    return currentCommand instanceof ILPushFltCommand;
  }

  private boolean isPushVar() {
    return currentCommand instanceof ILPushVarCommand;
  }

  private void pushVariable() {
    runStack.push(((ILPushVarCommand)currentCommand).getVarName());
  }

  private boolean isCall() {
    return currentCommand instanceof ILCallCommand;
  }

  private boolean isPop() {
    return currentCommand instanceof ILPopCommand;
  }

  private boolean isHalt() {
    return currentCommand instanceof ILHaltCommand;
  }

  /**
   * An unknown name leaves the stack unchanged here, because code generation already throws for
   * names missing from functions.
   */
  private void callFunction() {
    Functor func = (Functor)functions.get(((ILCallCommand)currentCommand).getFuncName());
    if (func!=null) {
      func.run(runStack, varValues);
    }
  }

  /**
   * Does nothing; stateStart sets Auto_STOP right after calling it.
   */
  private void handleHalt() {
  }

  private void popValue() {
    runStack.pop();
  }

  /**
   * The right operand is on top, so it is popped first, and the order matters for sub, div and
   * pow: pushing 8, then 2, then running sub gives 8-2=6. Pow is computed in double and then
   * narrowed to Float.
   */
  private void applyBinaryOperation() {
    Object right = runStack.pop();
    Object left = runStack.pop();
    Float f = null;
    if (currentCommand instanceof ILAddCommand) {
      f = new Float(getValue(right).floatValue() + getValue(left).floatValue());
    } else if (currentCommand instanceof ILSubCommand) {
      f = new Float(getValue(left).floatValue() - getValue(right).floatValue());
    } else if (currentCommand instanceof ILMulCommand) {
      f = new Float(getValue(right).floatValue() * getValue(left).floatValue());
    } else if (currentCommand instanceof ILPowCommand) {
      Float exponent = getValue(right);
      Float base = getValue(left);
      f = new Float(Math.pow(base.doubleValue(), exponent.doubleValue()));
    } else if (currentCommand instanceof ILDivCommand) {
            f = new Float(getValue(left).floatValue() / getValue(right).floatValue());
       }
    runStack.push(f);
  }

  /**
   * Must list the same command classes that applyBinaryOperation handles, or that method would
   * push null.
   */
  private boolean isBinaryOperation() {
    return (currentCommand instanceof ILAddCommand) || 
      (currentCommand instanceof ILSubCommand) ||
      (currentCommand instanceof ILDivCommand)||
      (currentCommand instanceof ILMulCommand) || 
      (currentCommand instanceof ILPowCommand);
  } 

  private boolean isNegate() {
    return currentCommand instanceof ILNegativateCommand;
  }

  /**
   * Only Auto_START takes a command; runAutomata checks hasNext before each call.
   */
  private void next() {
    switch (state) {
      case AutomataState.Auto_START : { 
        currentCommand = (IILCommand)codeIterator.next();
        stateStart();
        break;
      }
    }
  }

  /**
   * Resets the state and restarts the iterator, so the same code can run again; neither the stack
   * nor the variables are reset here.
   */
  public void runAutomata() {
    state = AutomataState.Auto_START;
    codeIterator = code.iterator();
    while ((state!=AutomataState.Auto_STOP) && (codeIterator.hasNext())) {
      next();
    }
  }
}
