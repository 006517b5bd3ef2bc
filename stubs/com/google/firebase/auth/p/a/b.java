// Stand-in for the sign-in token manager.
package com.google.firebase.auth.p.a;

import com.google.android.gms.internal.firebase_auth_api.zzni;

public class b {
    public zzni a;

    public static void access$14800(b m, zzni t, Object x, Object y, String d, Object z, j1 j, c3 c) {
        m.a = t;
    }
}
