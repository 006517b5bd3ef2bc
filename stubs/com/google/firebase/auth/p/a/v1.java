// Stand-in for a sign-in callback.
package com.google.firebase.auth.p.a;

import android.os.IInterface;

public interface v1 extends IInterface {
}
