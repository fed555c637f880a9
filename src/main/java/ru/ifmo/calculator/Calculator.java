/*
 * Starts the program by creating an XWindow and calling its show method.
 */
package ru.ifmo.calculator;

import ru.ifmo.calculator.gui.XWindow;

/**
 * 
 * Главный класс программы.
 * 
 */
public class Calculator {

	public static void main(String[] args) {

		XWindow g = new XWindow();

		g.show();

	}

}
