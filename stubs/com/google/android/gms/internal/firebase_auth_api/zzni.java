// Stand-in for a sign-in token.
package com.google.android.gms.internal.firebase_auth_api;

public class zzni {
    public final String a, b, d;
    public final Long c;

    public zzni(String access, String refresh, Long expiresIn, String type) {
        a = access;
        b = refresh;
        c = expiresIn;
        d = type;
    }
}
