/*
 * Handles the two outcomes that c3 delivers. A failure message is turned into a Status by f_2.a
 * and passed to completion.b. A success object is cast to ia and then either reported through
 * completion.e or turned into a zzni and handed to b.access$14800, together with tokenManager,
 * completion and this handler.
 */
package com.google.firebase.auth.p.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.ia;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zzni;

final class z2 implements c3 {
    private final j1 completion;
    private final b tokenManager;

    z2(b tokenManager, j1 completion) {
        this.tokenManager = tokenManager;
        this.completion = completion;
    }

    @Override
    public final void zza(String message) {
        Status status = com.google.firebase.auth.internal.f_2.a(message);
        completion.b(status);
    }

    @Override
    public final void zza(Object obj) {
        ia response = (ia) obj;
        // When h() is true, the zzmg goes to completion.e and the return stops the method, so the
        // token step never runs for such a response.
        if (response.h()) {
            completion.e(new zzmg(response.g(), response.f(), null));
            return;
        }
        String accessToken = response.c();
        String refreshToken = response.a();
        long expiresIn = response.e();
        // expiresIn is boxed with Long.valueOf for zzni, and the token type is fixed to "Bearer".
        b.access$14800(tokenManager,
                new zzni(accessToken, refreshToken, Long.valueOf(expiresIn), "Bearer"),
                null, null, response.d(), null, completion, this);
    }
}
