/*
 * Starts the program through Calculator.main, finds its visible window and works it through the
 * text areas and a button click.
 */
package ru.ifmo.calculator.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ru.ifmo.calculator.Calculator;

/**
 * Starts the program as its main does and works its window; needs a display (xvfb-run).
 */
public class XWindowTest {

    private XWindow window;

    @Before
    public void start() {
        Calculator.main(new String[0]);
        // Takes the frame that is showing and casts it, so it must be an XWindow. Frames disposed
        // by earlier tests are no longer showing.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing()) {
                window = (XWindow) frame;
            }
        }
    }

    @After
    public void close() {
        window.dispose();
    }

    @Test
    public void runShowsVariables() {
        window.programArea.setText("a = 2;\nb = a * -a + sqrt(9);\n");
        // doClick calls the listener on this thread, so the output is set before the assertion.
        window.runButton.doClick();
        // a * -a is -4 and sqrt(9) is 3, so b is -1.
        assertEquals("a  2.0\nb  -1.0\n", window.outputArea.getText());
    }

    @Test
    public void runShowsCompilationError() {
        window.programArea.setText("x = foo(1);");
        window.runButton.doClick();
        assertEquals("Compilation error at line 1\nFunction not found foo\n", window.outputArea.getText());
    }
}
