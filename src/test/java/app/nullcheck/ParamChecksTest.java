/*
 * Checks the ParamChecks helpers. Non-null values pass, while null throws a NullPointerException
 * with a fixed message prefix and a stack trace with no ParamChecks frame. areEqual treats two
 * nulls as equal, one null as unequal, and compares other values by value.
 */
package app.nullcheck;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParamChecksTest {
    private static void assertTrimmed(NullPointerException e, String message) {
        assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        // Frames from the lambdas below carry this class's name, so a top frame here shows the
        // trace begins at the caller.
        assertEquals(ParamChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        for (StackTraceElement frame : e.getStackTrace()) {
            assertNotEquals(ParamChecks.class.getName(), frame.getClassName());
        }
    }

    @Test
    public void nullChecksThrowTrimmedNpe() {
        ParamChecks.requireNonNull("v", "p");
        ParamChecks.checkParameterNotNull("v", "p");
        assertTrimmed(assertThrows(NullPointerException.class, () -> ParamChecks.requireNonNull(null, "p")),
                "p must not be null");
        assertTrimmed(assertThrows(NullPointerException.class, () -> ParamChecks.checkParameterNotNull(null, "p")),
                "Parameter specified as non-null is null: method ");
    }

    @Test
    public void areEqualNullRules() {
        assertTrue(ParamChecks.areEqual(null, null));
        assertFalse(ParamChecks.areEqual(null, "a"));
        assertFalse(ParamChecks.areEqual("a", null));
        assertTrue(ParamChecks.areEqual("a", new String("a")));
    }
}
