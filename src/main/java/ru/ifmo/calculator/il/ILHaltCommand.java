/*
 * Halt command: it reports opcode IL_HALT (0), the lowest value, prints as halt and carries no
 * operand.
 */
package ru.ifmo.calculator.il;

/**
 * Calls halt for virtual machine
 */
public class ILHaltCommand implements IILCommand {
    public int getCommandType() {
        return IILCommand.CommandType.IL_HALT;
    }

    public String toString()
    {
        return "halt";
    }

    public String getHelp() {
        return "halts the virtual machine.";
    }
}
