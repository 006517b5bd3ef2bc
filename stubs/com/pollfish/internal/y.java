// Stand-in for Pollfish's tracker: records the api key and release flag.
package com.pollfish.internal;

public final class y {
    public static final y c = new y();
    public static o4 a_4;
    public String d;
    public boolean e;

    public y a() {
        return this;
    }

    public void b(String apiKey, boolean release) {
        d = apiKey;
        e = release;
    }
}
