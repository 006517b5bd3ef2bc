// Stand-in for Unity Ads: no ad is ever ready; a load or show answers with an error to the listener.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike Unity Ads, initialize contacts no service, isReady is always false, and load and show
 * only post a NO_FILL error.
 */
public class UnityAds {
    private static IUnityAdsListener listener;
    private static String gameId;
    private static boolean testMode, debugMode;

    public enum FinishState {}

    public enum UnityAdsError { NO_FILL }

    public static void initialize(Context context, String id, Object initListener, boolean test, boolean debug) {
        gameId = id;
        testMode = test;
        debugMode = debug;
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void load(String placementId) {
        fail(placementId);
    }

    public static void show(Activity activity, String placementId) {
        fail(placementId);
    }

    private static void fail(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.NO_FILL, "No fill for " + placementId);
        });
    }
}
