/*
 * Addition command: it reports opcode IL_ADD (6), prints as add and carries no operand.
 */
package ru.ifmo.calculator.il;

public class ILAddCommand implements IILCommand {
    public int getCommandType() {
        return IILCommand.CommandType.IL_ADD;
    }

    public String toString() {
        return "add";
    }

    public String getHelp() {
        return "pops from stack values and then store result in stack";
    }
}
