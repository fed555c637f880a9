package ru.ifmo.calculator.il;

/**
 * Push command carrying a float constant.
 */
public class ILPushFltCommand implements IILCommand {
    private Float value;
    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public int getCommandType() {
        return IILCommand.CommandType.IL_PUSH;
    }

    /**
     * Mnemonic printed in code listings, for example "push 5.0".
     */
    public String toString() {
        // The value is a Float, so 5 prints as "push 5.0"; an unset value prints "push null".
        return "push " + value;
    }

    public String getHelp() {
        return "pushes float value in stack";
    }
}
