// Stand-in for a sign-in request's result handler.
package com.google.firebase.auth.p.a;

public interface c3 {
    void zza(String message);

    void zza(Object result);
}
