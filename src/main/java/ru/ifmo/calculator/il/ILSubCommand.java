/*
 * Subtraction command: it reports opcode IL_SUB (7), prints as sub and carries no operand.
 */
package ru.ifmo.calculator.il;

public class ILSubCommand implements IILCommand{
    public int getCommandType() {
        return CommandType.IL_SUB;
    }

    public String toString() {
        return "sub";
    }

    public String getHelp() {
        return "subs stack[top] from stack[top] result will be stored in runStack";
    }
}
