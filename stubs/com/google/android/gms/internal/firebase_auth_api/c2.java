// Stand-in for the sign-in parcel helpers.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class c2 {
    public static void b(Parcel p, IInterface callback) {
        p.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    public static void c(Parcel p, Parcelable v) {
        p.writeInt(v == null ? 0 : 1);
        if (v != null) v.writeToParcel(p, 0);
    }
}
