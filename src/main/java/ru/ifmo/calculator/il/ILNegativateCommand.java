/*
 * Negation command: it reports opcode IL_NEG (3), prints as neg and carries no operand.
 */
package ru.ifmo.calculator.il;

public class ILNegativateCommand implements IILCommand {
    public int getCommandType() {
        return CommandType.IL_NEG;
    }

    public String toString() {
        return "neg";
    }

    public String getHelp() {
        return "make negative value for argument";
    }
}
