/*
 * Tests Expression.build and buildMultiple on a bare Variables store, covering arithmetic and
 * precedence, comparisons and logic, string joining, and text that fails to parse. # reads a
 * numeric variable and @ a string one, each at evaluation time, and num and str wrap the two ways
 * of evaluating.
 */
package com.miui.maml.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The expression language that the commands evaluate against a root's variables. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionTest {
    private final Variables mVars = new Variables();

    private double num(String text) {
        return Expression.build(mVars, text).evaluate();
    }

    private String str(String text) {
        return Expression.build(mVars, text).evaluateStr();
    }

    @Test
    public void arithmeticFollowsPrecedenceAndReadsVariablesWhenEvaluated() {
        // Built before a and b exist, so values are read only on evaluation: with b = 4 the result
        // is -1 + 6 % 5 = 0, and with b = 7.5 it is -1 + 13 % 5 = 2.
        Expression exp = Expression.build(mVars, "-#a + 2 * (#b - 1) % 5");
        mVars.put("a", 1);
        mVars.put("b", 4);
        assertEquals(-1 + 2 * (4 - 1) % 5, exp.evaluate(), 0);
        mVars.put("b", 7.5);
        assertEquals(-1 + 2 * (7.5 - 1) % 5, exp.evaluate(), 0);
        assertEquals(0.5, num("1/2"), 0);
        // A whole result prints without a decimal part, so 3+4 reads 7, not 7.0.
        assertEquals("7", str("3+4"));
        assertEquals("0.5", str("1/2"));
    }

    @Test
    public void comparisonsAndLogicGiveOneOrZero() {
        mVars.put("a", 2);
        mVars.put("s", "on");
        assertEquals(1, num("#a>=2 && @s=='on'"), 0);
        assertEquals(0, num("#a>2 || @s!='on'"), 0);
        assertEquals(1, num("!(#a<2)"), 0);
        // An unset numeric variable evaluates as 0.
        assertEquals(1, num("#missing==0"), 0);
    }

    @Test
    public void plusJoinsWhenASideIsAString() {
        mVars.put("who", "home");
        mVars.put("n", 3);
        assertEquals("to home 3", str("'to '+@who+' '+#n"));
        assertNull("a missing string variable reads null", str("@none"));
        // A quoted number read as a number converts, so '12' gives 12.
        assertEquals(12, num("'12'"), 0);
    }

    @Test
    public void badOrEmptyTextBuildsNothing() {
        assertNull(Expression.build(mVars, ""));
        assertNull(Expression.build(mVars, "  "));
        assertNull(Expression.build(mVars, "1+"));
        assertNull(Expression.build(mVars, "(1"));
        assertNull(Expression.build(mVars, "'open"));
        // A bare word with no #, @ or quotes does not parse, so text such as play builds null.
        assertNull(Expression.build(mVars, "play"));
    }

    @Test
    public void buildMultipleSplitsOnlyAtTopLevelCommas() {
        // Commas inside quotes or parentheses do not split, giving four parts. A part that fails
        // to parse leaves a null slot rather than shortening the array, and empty text gives an
        // empty array.
        Expression[] parts = Expression.buildMultiple(mVars, "1, 'a,b', (2+3)*2, 1+");
        assertEquals(4, parts.length);
        assertEquals(1, parts[0].evaluate(), 0);
        assertEquals("a,b", parts[1].evaluateStr());
        assertEquals(10, parts[2].evaluate(), 0);
        assertNull(parts[3]);
        assertEquals(0, Expression.buildMultiple(mVars, "").length);
    }
}
