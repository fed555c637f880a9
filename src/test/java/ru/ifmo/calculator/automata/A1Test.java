/*
 * Checks the lexer A1 by reading whole inputs token by token. It covers the numeric type codes,
 * how comments are skipped, how line breaks are counted, an end of input that repeats, and
 * restarting on a new reader.
 */
package ru.ifmo.calculator.automata;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class A1Test {

    /** Runs the lexer to the end and returns each token as "text:type", space separated. */
    private static String tokens(A1 lexer) {
        StringBuffer result = new StringBuffer();
        // A do-while is used so the end-of-input token itself is appended, as ":11".
        do {
            lexer.runAutoMata();
            result.append(lexer.getResult()).append(':').append(lexer.getLastToken()).append(' ');
        } while (lexer.getLastToken() != A1.TokenType.TT_EOF);
        return result.toString();
    }

    @Test
    public void commentsAreSkippedAndTheirLinesCounted() {
        A1 lexer = new A1(new StringReader("a // b c\n/* d\r\n* e */ f/g\n// h"));
        assertEquals("a:0 f:0 /:4 g:0 :11 ", tokens(lexer));
        // The three breaks are after "c", the "\r\n" and after "g". The "\r\n" pair counts once,
        // and the break hidden in the block comment still counts.
        assertEquals(3, lexer.getLineCount());
    }

    @Test
    public void colonIsDivisionAndEndOfInputRepeats() {
        A1 lexer = new A1(new StringReader("8:2"));
        // ':' gets the same type, 4, as '/'.
        assertEquals("8:0 ::4 2:0 :11 ", tokens(lexer));
        // Another call after the end gives end of input again with empty text.
        lexer.runAutoMata();
        assertEquals(A1.TokenType.TT_EOF, lexer.getLastToken());
        assertEquals("", lexer.getResult());
    }

    @Test
    public void initScansANewInputAfterTheEnd() {
        A1 lexer = new A1(new StringReader("a"));
        assertEquals("a:0 :11 ", tokens(lexer));
        // init replaces the exhausted reader, so scanning goes on with the new input.
        lexer.init(new StringReader("b;"));
        assertEquals("b:0 ;:9 :11 ", tokens(lexer));
    }
}
