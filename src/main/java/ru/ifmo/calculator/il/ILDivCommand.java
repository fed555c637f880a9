/*
 * Division command: it reports opcode IL_DIV (9), prints as div and carries no operand.
 */
package ru.ifmo.calculator.il;

public class ILDivCommand implements IILCommand {
    public int getCommandType() {
        return CommandType.IL_DIV;
    }

    public String toString() {
        return "div";
    }

    public String getHelp() {
        return "divide stack[top-1] on stack[top] extract them and push float result";
    }
}
