// Stand-in for Pollfish's shared view state.
package com.pollfish.internal;

public final class p {
    public static l1 a;
    public static b1 b = m1.e.a();
    public static final w3 c = new w3();
}
