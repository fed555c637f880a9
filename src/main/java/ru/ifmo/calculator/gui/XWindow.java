/*
 * Swing window that compiles the text of the upper area with A2 and, if it is accepted, runs the
 * resulting code with A3 and prints each variable in the lower area. Otherwise it prints the line
 * of the compilation error. Each click on Run calls run(), which builds a new parser and runner,
 * so only the text areas carry over between runs.
 */
package ru.ifmo.calculator.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.A3;

/**
 * 
 * Главное окно программы: текст программы, кнопка Run и результат.
 * 
 */
public class XWindow extends JFrame {

	/** текст программы */
	JTextArea programArea = new JTextArea(12, 40);

	/** результат выполнения или ошибка компиляции */
	JTextArea outputArea = new JTextArea(6, 40);

	JButton runButton = new JButton("Run");

	public XWindow() {
		super("Calculator");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// The lower area only shows results, so the user cannot type into it.
		outputArea.setEditable(false);
		runButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				run();
			}
		});
		getContentPane().add(new JScrollPane(programArea), BorderLayout.NORTH);
		getContentPane().add(runButton, BorderLayout.CENTER);
		getContentPane().add(new JScrollPane(outputArea), BorderLayout.SOUTH);
		// Sizes the frame to the preferred sizes of the two areas, 12 and 6 rows of 40 columns.
		pack();
	}

	/** компилирует и выполняет текст программы, как TestA3 */
	private void run() {
		A2 parser = new A2(programArea.getText());
		parser.runAutoMata();
		StringBuffer text = new StringBuffer();
		if (parser.isAccepted()) {
			A3 runner = new A3(parser.compilledCode);
			runner.runAutomata();
			Map variables = runner.getVariables();
			Iterator iter = variables.keySet().iterator();
			while (iter.hasNext()) {
				String name = (String) iter.next();
				// Each variable gets one line with two spaces between name and value, for example
				// "a  2.0".
				text.append(name + "  " + variables.get(name) + "\n");
			}
		} else {
			text.append("Compilation error at line " + (parser.getLineCount() + 1) + "\n");
			// A plain syntax error leaves the message null, so only the header line is shown.
			if (parser.getErrorString() != null) {
				text.append(parser.getErrorString() + "\n");
			}
		}
		outputArea.setText(text.toString());
	}
}
