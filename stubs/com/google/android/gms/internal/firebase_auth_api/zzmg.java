// Stand-in for a sign-in response without tokens.
package com.google.android.gms.internal.firebase_auth_api;

public class zzmg {
    public final String a, b, c;

    public zzmg(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
