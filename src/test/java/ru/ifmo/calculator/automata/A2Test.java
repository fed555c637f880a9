/*
 * Compiles small programs with A2 and compares the generated stack code, written as its mnemonics.
 * For rejected programs it checks the acceptance flag and the error message.
 */
package ru.ifmo.calculator.automata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class A2Test {

    private static A2 compile(String program) {
        A2 parser = new A2(program);
        parser.runAutoMata();
        return parser;
    }

    /** The compiled code as its mnemonics, space separated. */
    private static String code(A2 parser) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < parser.compilledCode.size(); i++) {
            result.append(parser.compilledCode.get(i)).append(' ');
        }
        // Removes the space left after the last mnemonic.
        return result.toString().trim();
    }

    @Test
    public void precedenceAndLeftAssociation() {
        // Trace: 1 - 2 - 3 becomes "push 1.0 push 2.0 sub" first, which is left association. ^
        // binds tighter than * and /, which bind tighter than + and -. 7 ^ 8 ^ 9 also groups from
        // the left, giving "push 7.0 push 8.0 pow push 9.0 pow". An assignment ends with "push a
        // mov pop" and the program ends with "halt".
        assertEquals("push 1.0 push 2.0 sub push 3.0 push 4.0 push 5.0 pow mult push 6.0 div sub "
                + "push 7.0 push 8.0 pow push 9.0 pow add push a mov pop halt",
                code(compile("a = 1 - 2 - 3 * 4 ^ 5 / 6 + 7 ^ 8 ^ 9;")));
    }

    @Test
    public void callTakesAnArgumentList() {
        // Arguments are pushed in order before "call abs". The code does not record how many there
        // are.
        assertEquals("push 1.0 push 2.0 push 3.0 call abs push x mov pop halt",
                code(compile("x = abs(1, 2, 3);")));
    }

    @Test
    public void syntaxErrorIsNotAccepted() {
        A2 parser = compile("x = (1 + 2;");
        assertFalse(parser.isAccepted());
        // A syntax error gives no message, while the compile errors below do.
        assertNull(parser.getErrorString());
    }

    @Test
    public void compileErrorsGiveMessages() {
        A2 parser = compile("x = foo(1);");
        assertFalse(parser.isAccepted());
        assertEquals("Function not found foo", parser.getErrorString());
        parser = compile("5 = 3;");
        assertFalse(parser.isAccepted());
        assertEquals("Can't change constant value!", parser.getErrorString());
        parser = compile("y = 2x;");
        assertFalse(parser.isAccepted());
        // "2x" is read as one token and fails as a number, and the conversion's message is passed
        // on unchanged.
        assertEquals("For input string: \"2x\"", parser.getErrorString());
    }
}
