// Stand-in base of the sign-in requests.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a implements Parcelable {
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
    }
}
