// Stand-in for Facebook Audience Network's interstitial: never filled; a load or show answers with its failure.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * The real isAdLoaded and isAdInvalidated follow the ad's load state, but here they are fixed at
 * false and true, so callers always see an unusable ad.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialLoadAdConfig config;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        this.config = config;
        fail();
    }

    public void show() {
        fail();
    }

    private void fail() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config != null && config.listener != null) config.listener.onError(this, new AdError("No fill"));
        });
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;
        private EnumSet<CacheFlag> cacheFlags;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig withCacheFlags(EnumSet<CacheFlag> flags) {
            cacheFlags = flags;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
