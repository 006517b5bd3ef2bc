// Stand-in for a StartApp ad: h() gives its type a() and format b().
package com.startapp.sdk.adsbase.f;

public class h_2 {
    private final b a;
    private final String b;

    public h_2(b type, String format) {
        this.a = type;
        this.b = format;
    }

    public h_2 h() {
        return this;
    }

    public b a() {
        return a;
    }

    public String b() {
        return b;
    }
}
