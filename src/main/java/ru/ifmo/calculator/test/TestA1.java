package ru.ifmo.calculator.test;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import ru.ifmo.calculator.automata.A1;

public class TestA1 {
    /**
     * Caps the loop so a lexer that never reports TT_EOF still stops.
     */
    public final static long MAX_TOKEN_COUNT = 1024;

    public static void main(String[] args) {
        FileReader fr = null;
        try {
            // With no argument args[0] throws before any file is opened.
            fr = new FileReader(args[0]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        A1 lexer = new A1(fr);

        long counter = 0;
        // Stops on TT_EOF or after MAX_TOKEN_COUNT tokens, whichever comes first.
        while(lexer.getLastToken()!= A1.TokenType.TT_EOF && counter < MAX_TOKEN_COUNT)
        {
            lexer.runAutoMata();
            counter++;
            System.err.println(lexer.getResult() + " type " + lexer.getLastToken());
        }
        try {
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
