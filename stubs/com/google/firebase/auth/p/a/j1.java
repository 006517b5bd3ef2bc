// Stand-in for a sign-in completion.
package com.google.firebase.auth.p.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzmg;

public interface j1 {
    void b(Status status);

    void e(zzmg response);
}
