// Stand-in for the sign-in token response.
package com.google.android.gms.internal.firebase_auth_api;

public class ia {
    public boolean h;
    public String g, f, c, a, d;
    public long e;

    public boolean h() { return h; }
    public String g() { return g; }
    public String f() { return f; }
    public String c() { return c; }
    public String a() { return a; }
    public long e() { return e; }
    public String d() { return d; }
}
