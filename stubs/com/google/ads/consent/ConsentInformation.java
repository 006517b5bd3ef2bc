// Stand-in for Google's consent SDK: the status request answers UNKNOWN; the user is outside the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation e(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    public void m(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(ConsentStatus.UNKNOWN));
    }

    public boolean h() {
        return false;
    }

    public DebugGeography c() {
        return null; // no debug geography is set
    }
}
