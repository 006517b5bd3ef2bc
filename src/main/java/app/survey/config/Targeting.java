/*
 * Both methods throw NullPointerException on every call, since each body is throw null.
 */
package app.survey.config;

import org.jetbrains.annotations.NotNull;

public final class Targeting {

    @NotNull
    public final String getValue() {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
