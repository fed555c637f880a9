package ru.ifmo.calculator.automata.actions;

import ru.ifmo.calculator.automata.A2;

public class ShiftAction implements IAction {
	private int newState;

  public ShiftAction(int newState) {
    this.newState = newState;
	}

  /**
   * Only reads the lexer's current token; the parser itself shifts and reads the next token.
   */
  public void performAction(A2 parser) {
    parser.getLexParser().getLastToken();
	}

	public int getNewState() {
		return newState;
	}

  public String toString() {
    return String.valueOf(newState);
  }

}
