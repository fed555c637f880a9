/*
 * Parser table action that is applied to the A2 parser and may throw.
 */
package ru.ifmo.calculator.automata.actions;

import ru.ifmo.calculator.automata.A2;

public interface IAction {
	public void performAction(A2 parser) throws Exception;
}
