/*
 * Power command: it reports opcode IL_POW (10), the highest value, and prints as pow.
 */
package ru.ifmo.calculator.il;

public class ILPowCommand implements IILCommand {
    public int getCommandType() {
        return CommandType.IL_POW;
    }

    public String toString() {
        return "pow";
    }

    public String getHelp() {
        return "power a number";
    }
}
