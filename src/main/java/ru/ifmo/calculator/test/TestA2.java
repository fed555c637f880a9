/*
 * Runs the A2 automaton, then prints each element of its compilledCode list, indented by tabs. It
 * then pops and prints variable-stack entries between [VAR-STACK] markers until empty() reports
 * true.
 */
package ru.ifmo.calculator.test;

import java.util.Iterator;

import ru.ifmo.calculator.automata.A2;

public class TestA2 {
    public static void main(String[] args) throws Exception {
        A2 automata = new A2();
        automata.runAutoMata();

        // A raw Iterator is used, so each element is printed only through its toString.
        Iterator iter = automata.compilledCode.iterator();
        while(iter.hasNext())
        {
            System.out.println("\t\t\t " + iter.next());
        }
        System.out.println("[VAR-STACK]");
        while(!automata.getVariableStack().empty())
        {
            System.out.println(automata.getVariableStack().pop().toString());
        }
        System.out.println("[/VAR-STACK]");
    }
}
