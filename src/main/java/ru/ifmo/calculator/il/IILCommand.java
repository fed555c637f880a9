/*
 * Contract for intermediate-language commands: each command reports an integer opcode from the
 * nested CommandType constants and a help string. The opcodes are distinct values from 0 to 10.
 */
package ru.ifmo.calculator.il;

public interface IILCommand {
	class CommandType {
		public final static int IL_HALT = 0;
		public final static int IL_PUSH = 1;
		public final static int IL_POP  = 2;
        public final static int IL_NEG = 3;

        public final static int IL_MOV = 4;
        public final static int IL_CALL = 5;

        public final static int IL_ADD = 6;
        public final static int IL_SUB = 7;
        public final static int IL_MULT = 8;
        public final static int IL_DIV = 9;
        public final static int IL_POW = 10;

	}
	/**
	 * Returns one of the CommandType constants, so a caller can dispatch on an integer rather than
	 * on the class.
	 */
	public int getCommandType();
    public String getHelp();

    
}
