// Stand-in for Pollfish's internal survey config.
package com.pollfish.internal;

public final class o4 {
    public final String p;
    public final boolean q;

    public o4(String p, boolean q) {
        this.p = p;
        this.q = q;
    }
}
