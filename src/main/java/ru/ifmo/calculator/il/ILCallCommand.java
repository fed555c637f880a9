/*
 * Call command that carries a function name as its only state; it reports opcode IL_CALL (5) and
 * prints as call followed by that name.
 */
package ru.ifmo.calculator.il;

public class ILCallCommand implements IILCommand {
    /**
     * Stays null until setFuncName runs, so toString would then print "call null".
     */
    private String funcName;
    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getCommandType() {
        return IILCommand.CommandType.IL_CALL;
    }

    public String toString() {
        return "call " + funcName;
    }

    public String getHelp() {
        return "extracts functions name and parameters from stack!";
    }
}
