/*
 * Assignment command: it reports opcode IL_MOV (4), prints as mov and holds no variable name
 * itself.
 */
package ru.ifmo.calculator.il;

public class ILMovCommand implements IILCommand {
    public int getCommandType() {
        return IILCommand.CommandType.IL_MOV;
    }

    public String toString() {
        return "mov";
    }

    public String getHelp() {
        return "extracts variable from stack top, and mov new stack top value in it. then pushes new value in stack";
    }
}
