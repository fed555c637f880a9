/*
 * Writes a program to c:\input.txt and starts the main method of TestA1, TestA2 or TestA3 by
 * reflection. Both standard streams go to one buffer while it runs, and the tests check for
 * fragments of the printed text.
 */
package ru.ifmo.calculator.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs TestA1, TestA2 and TestA3 as a user does, on c:\input.txt in the working folder (target/).
 */
public class ProgramsTest {

    /**
     * Expected values: x = 2 + 3 * 4 = 14, y = (14 - 4) ^ 2 / 5 = 100 / 5 = 20, and z = -4 + 3 =
     * -1.
     */
    private static final String PROGRAM = "x = 2 + 3 * 4; // x is 14\n"
            + "y = (x - 4) ^ 2 / 5;\n"
            + "z = -sqrt(16) + abs(-3);\n";

    /** Writes c:\input.txt, runs the program's main and returns what it printed on both streams. */
    private static String run(String program, Class main, String[] args) throws Exception {
        FileWriter writer = new FileWriter("c:\\input.txt");
        writer.write(program);
        writer.close();
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Both streams share one buffer with autoflush, so output and errors stay in the order
        // they were printed.
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            // The cast to Object passes the array as the single main argument instead of spreading
            // it as varargs.
            main.getMethod("main", String[].class).invoke(null, (Object) args);
        } finally {
            // Restores the real streams even if main throws, so later tests print normally.
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    @Test
    public void testA1ListsTokensAndTypes() throws Exception {
        String printed = run(PROGRAM, TestA1.class, new String[] {"c:\\input.txt"});
        assertTrue(printed, printed.contains("x type 0\n= type 10\n2 type 0\n+ type 1\n"));
        // The end-of-input token has empty text, so its line starts with a space.
        assertTrue(printed, printed.endsWith("; type 9\n type 11\n"));
    }

    @Test
    public void testA2ListsCompiledCode() throws Exception {
        // Whitespace is collapsed so the layout of the listing does not matter.
        String printed = run(PROGRAM, TestA2.class, new String[0]).replaceAll("\\s+", " ");
        assertTrue(printed, printed.contains(" push 2.0 push 3.0 push 4.0 mult add push x mov pop push x "));
        assertTrue(printed, printed.contains(" push z mov pop halt [VAR-STACK] [/VAR-STACK]"));
    }

    @Test
    public void testA3RunsProgram() throws Exception {
        String printed = run(PROGRAM, TestA3.class, new String[0]);
        assertTrue(printed, printed.contains("x  14.0\n"));
        assertTrue(printed, printed.contains("y  20.0\n"));
        assertTrue(printed, printed.contains("z  -1.0\n"));
    }

    @Test
    public void testA3ReportsLineOfError() throws Exception {
        String printed = run("x = 1; // one\n/* two\n */ y = 1 +;\n", TestA3.class, new String[0]);
        assertTrue(printed, printed.contains("Compilation error at line 3\n"));
    }
}
