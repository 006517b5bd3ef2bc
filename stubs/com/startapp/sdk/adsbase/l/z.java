// Stand-in for StartApp's utility class z (hashing, equality, hidden strings).
package com.startapp.sdk.adsbase.l;

import java.util.Arrays;
import java.util.Objects;

public final class z {
    public static int a(Object[] values) {
        return Arrays.hashCode(values);
    }

    public static boolean b(Object x, Object y) {
        return Objects.equals(x, y);
    }

    // Hidden strings are not decoded: every one reads as no text.
    public static String a(int[] hidden) {
        return "";
    }
}
