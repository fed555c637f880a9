package ru.ifmo.calculator.il;

/**
 * Push command carrying a variable name; the name, not its value, is pushed.
 */
public class ILPushVarCommand implements IILCommand {
    private String varName;
    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    /**
     * This is the same type code as ILPushFltCommand, so only the class tells a name push from a
     * constant push.
     */
    public int getCommandType() {
        return IILCommand.CommandType.IL_PUSH;
    }

    /**
     * Mnemonic printed in code listings, for example "push x".
     */
    public String toString() {
        return "push " + varName;
    }

    public String getHelp() {
        return "pushes variable name in stack";
    }
}
