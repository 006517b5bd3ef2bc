// Stand-in for StartApp's ad type.
package com.startapp.sdk.adsbase.f;

public enum b {
    BANNER, INTERSTITIAL, VIDEO;

    public static b a(String name) {
        for (b type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
