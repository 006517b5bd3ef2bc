// Stand-in for Pollfish's survey manager: holds its config, events and resumed state.
package com.pollfish.internal;

public final class b1 {
    public final w3 a = new w3();
    public o4 b;
    public boolean c;

    public w3 e() {
        return a;
    }

    public void h() {
        c = true;
    }

    public void o() {
        c = false;
    }

    public void v(o4 config) {
        b = config;
    }
}
