// Stand-in for the Appodeal ads SDK: no ad is ever filled; show answers with a failure callback.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.utils.Log;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 4;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static boolean locationCheck = true, testing;
    private static int bannerViewId, adTypes;
    private static String appKey;
    private static Log.LogLevel logLevel;

    public static void disableLocationPermissionCheck() {
        locationCheck = false;
    }

    public static void setTesting(boolean test) {
        testing = test;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setLogLevel(Log.LogLevel level) {
        logLevel = level;
    }

    /**
     * This stub only records the key and the ad types, while the real Appodeal initialize starts
     * the SDK and begins loading ads.
     */
    public static void initialize(Activity activity, String key, int types) {
        appKey = key;
        adTypes = types;
    }

    public static void show(Activity activity, int type) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (type == BANNER_VIEW && bannerCallbacks != null) bannerCallbacks.onBannerFailedToLoad();
            if (type == INTERSTITIAL && interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad();
        });
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
