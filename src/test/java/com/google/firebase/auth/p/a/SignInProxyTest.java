/*
 * Tests two sign-in binder helpers. z1 wraps a fake Binder whose onTransact reads each parcel back
 * and logs the code, string, int and callback binder. z2 receives an error string and two
 * responses, and the test checks whether each reaches the anonymous listener or the token holder.
 */
package com.google.firebase.auth.p.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ia;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zznt;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInProxyTest {
    @Test
    public void z1WritesArgumentsAndCode() throws Exception {
        Binder cb = new Binder();
        List<String> log = new ArrayList<>();
        z1 proxy = new z1(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
                // This throws unless the proxy wrote this interface token first.
                d.enforceInterface("com.google.firebase.auth.api.internal.IFirebaseAuthService");
                // Code 22 carries no leading string and code 1 no int, so the reads follow each
                // call's layout; a read that did not match would shift every later field.
                String s = code == 22 ? "" : d.readString();
                String n = code == 1 ? "" : " " + d.readInt();
                IBinder b = d.readStrongBinder();
                log.add(code + " " + s + n + " " + (b == cb ? "cb" : b));
                return true;
            }
        });
        v1 c = () -> cb;
        proxy.m4("a@b.c", c);
        proxy.u2("tok", new UserProfileChangeRequest(), c);
        proxy.H5(new zznt(), null);
        // For example, u2 logs "4 tok 1 cb": code 4, the token, an int 1, then the callback
        // binder.
        assertEquals(List.of("1 a@b.c cb", "4 tok 1 cb", "22  1 null"), log);
    }

    @Test
    public void z2ForwardsFailureResponseOrTokens() {
        List<String> got = new ArrayList<>();
        b tokens = new b();
        z2 z = new z2(tokens, new j1() {
            public void b(Status s) { got.add(s.getStatusMessage()); }
            public void e(zzmg m) { got.add(m.a + m.b + m.c); }
        });
        // An error string must reach the listener's b with that message.
        z.zza("ERROR_USER_DISABLED");
        ia r = new ia();
        r.h = true;
        r.g = "g";
        r.f = "f";
        // With h set, the listener's e must get "gfnull" (g, then f, then a null third field), and
        // no token is stored.
        z.zza(r);
        assertEquals(List.of("ERROR_USER_DISABLED", "gfnull"), got);
        assertNull(tokens.a);
        r = new ia();
        r.c = "at";
        r.a = "rt";
        r.e = 3600;
        // Without h, no callback fires and tokens.a must hold the access token, refresh token,
        // 3600 and the type Bearer.
        z.zza(r);
        assertEquals(2, got.size());
        assertEquals("at rt 3600 Bearer", tokens.a.a + " " + tokens.a.b + " " + tokens.a.c + " " + tokens.a.d);
    }
}
