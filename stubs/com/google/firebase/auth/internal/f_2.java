// Stand-in for the sign-in error mapping.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public final class f_2 {
    public static Status a(String message) {
        return new Status(message);
    }
}
