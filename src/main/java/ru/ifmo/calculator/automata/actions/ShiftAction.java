package ru.ifmo.calculator.automata.actions;

import ru.ifmo.calculator.automata.A2;

public class ShiftAction implements IAction {
	private int newState;

  public ShiftAction(int newState) {
    this.newState = newState;
	}

  /**
   * Consumes the current token from the lexer; the state change itself is left to the parser.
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
