/*
 * Pop command: it reports opcode IL_POP (2), prints as pop and carries no operand.
 */
package ru.ifmo.calculator.il;

/**
 * This is a pop command
 */
public class ILPopCommand implements IILCommand {
    public int getCommandType() {
        return IILCommand.CommandType.IL_POP;
    }

    public String toString() {
        return "pop";
    }

    public String getHelp() {
        return "pop the value from stack top.";
    }
}
