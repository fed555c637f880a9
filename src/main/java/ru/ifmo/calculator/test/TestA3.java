/*
 * Compiles input with A2 and, only if A2 accepted it, hands compilledCode to A3 and runs it. Each
 * variable name and its value then goes to standard error. On rejection, a compilation error with
 * a line number goes to standard output.
 */
package ru.ifmo.calculator.test;

import java.util.Iterator;
import java.util.Map;

import ru.ifmo.calculator.automata.A2;
import ru.ifmo.calculator.automata.A3;

public class TestA3 {
    public static void main(String[] args) throws Exception {
        A2 automata = new A2();
        automata.runAutoMata();


        if( automata.isAccepted())
        {
            A3 runner = new A3(automata.compilledCode);
            runner.runAutomata();
            Map  variables = runner.getVariables();
            Iterator iter = variables.keySet().iterator();
            while(iter.hasNext())
            {
                // Keys are cast to String, so a key of any other type would throw
                // ClassCastException.
                String name = (String) iter.next();
                System.err.println("" + name + "  " + variables.get(name));
            }

        }
        else
        {
            System.out.println("Compilation error at line " + (automata.getLineCount() +1));

        }
    }
}
