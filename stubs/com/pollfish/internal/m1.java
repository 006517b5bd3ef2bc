// Stand-in for Pollfish's survey manager holder.
package com.pollfish.internal;

public final class m1 {
    public static final m1 e = new m1();
    public static o4 b;
    private final b1 manager = new b1();

    public b1 a() {
        return manager;
    }
}
