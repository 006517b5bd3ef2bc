// Stand-in for Pollfish's listener registry, cleared on relaunch.
package com.pollfish.internal;

public final class d4 {
    public static d4 b;
    public static final w3 c = new w3();
    public final w3 a;

    public d4(w3 a) {
        this.a = a;
    }
}
