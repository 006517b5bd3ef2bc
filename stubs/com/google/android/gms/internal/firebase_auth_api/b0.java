// Stand-in for the sign-in base binder proxy.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class b0 {
    private final IBinder a;
    private final String b;

    protected b0(IBinder remote, String descriptor) {
        a = remote;
        b = descriptor;
    }

    protected final Parcel p() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(b);
        return p;
    }

    protected final void r(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
