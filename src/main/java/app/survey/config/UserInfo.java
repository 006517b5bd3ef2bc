/*
 * getToken throws NullPointerException on every call, because its body is throw null.
 */
package app.survey.config;

import org.jetbrains.annotations.Nullable;

public final class UserInfo {

    @Nullable
    public final String getToken() {
        throw null;
    }
}
