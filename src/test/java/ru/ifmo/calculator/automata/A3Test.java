/*
 * Runs compiled code with A3. 8 - 2 = 6 and 8 / 2 = 4 show that the value pushed second is the
 * right operand. d = u + 1 giving 1 shows that an unset variable counts as zero.
 */
package ru.ifmo.calculator.automata;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class A3Test {

    @Test
    public void operandOrderAndUnsetVariables() {
        A2 parser = new A2("a = 8 - 2; b = 8 / 2; c = 2 ^ 3; d = u + 1;");
        parser.runAutoMata();
        A3 runner = new A3(parser.compilledCode);
        runner.runAutomata();
        Map variables = runner.getVariables();
        assertEquals(new Float(6), variables.get("a"));
        assertEquals(new Float(4), variables.get("b"));
        assertEquals(new Float(8), variables.get("c"));
        assertEquals(new Float(1), variables.get("d"));
    }
}
