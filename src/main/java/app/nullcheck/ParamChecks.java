/*
 * Null checks for parameters that throw NullPointerException with a message naming the parameter,
 * plus a null-safe equality test. Before throwing, both checks pass their exception through
 * trimStackTrace, which strips this class's frames so the reported trace starts at the code that
 * passed the null.
 */
package app.nullcheck;

import java.util.Arrays;

public class ParamChecks {

    private ParamChecks() {
    }

    private static <T extends Throwable> T trimStackTrace(T e) {
        stripFramesOfClass(e, ParamChecks.class.getName());
        return e;
    }

    // Drops every frame up to and including the last one that belongs to the given class.
    private static <T extends Throwable> T stripFramesOfClass(T e, String cls) {
        StackTraceElement[] origStack = e.getStackTrace();
        int n = origStack.length;
        int index = -1;
        // Scans the whole trace and keeps the last matching index rather than the first, so a
        // frame of this class further down the trace also cuts off everything above it.
        for (int i = 0; i < n; i++) {
            boolean hasCls = cls.equals(origStack[i].getClassName());
            if (hasCls) {
                index = i;
            }
        }
        // If no frame matches, index stays -1 and the full trace is kept. For a trace
        // [ParamChecks.requireNonNull, Caller.run, Thread.run], index is 0 and the new trace
        // starts at Caller.run.
        StackTraceElement[] newStack = Arrays.copyOfRange(origStack, index + 1, n);
        e.setStackTrace(newStack);
        return e;
    }

    /**
     * The exception is created in this method, so its first frame is requireNonNull; trimming
     * leaves the caller as the top frame.
     */
    public static void requireNonNull(Object obj, String paramName) {
        if (obj == null) {
            throw trimStackTrace(new NullPointerException(paramName + " must not be null"));
        }
    }

    /**
     * True when both are null. Otherwise it defers to a.equals(b), so a null a with a non-null b
     * gives false without calling equals.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            String className;
            String methodName;
            // A new Throwable's trace starts at this method, so frame 1 is the method that passed
            // the null value.
            StackTraceElement callee = new Throwable().getStackTrace()[1];
            className = callee.getClassName();
            methodName = callee.getMethodName();

            // Trimming removes this method's own frame, so the method named in the message is also
            // the top frame of the thrown trace.
            throw trimStackTrace(new NullPointerException("Parameter specified as non-null is null:" +
                    " method " + className + "." + methodName +
                    ", parameter " + paramName));
        }
    }
}
