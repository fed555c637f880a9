/*
 * Multiplication command: it reports opcode IL_MULT (8) and prints as mult, not mul.
 */
package ru.ifmo.calculator.il;

public class ILMulCommand implements IILCommand {
    public int getCommandType() {
        return CommandType.IL_MULT;
    }

    public String toString() {
        return "mult";
    }

    public String getHelp() {
        return "multiplicate stack[top-1]*stack[top], pushes result in stack";
    }
}
