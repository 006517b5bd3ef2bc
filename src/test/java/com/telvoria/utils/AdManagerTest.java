/*
 * Robolectric tests for AdManager's click pacing and banner fallbacks in a setting where no ad
 * loads. setUp picks a network, resets the click counter, sets the interval to 3, and records
 * every click and banner result. triggerAd must call the click listener at once except on the
 * third call and on back, when it waits for an interstitial that fails and then goes on. Every
 * network's banner must end with one view and a single false result.
 */
package com.telvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.telvoria.xurshid_rasulov.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads.network.AdNetwork;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager ads = new AdManager();
    private final List<String> clicks = new ArrayList<>();
    private final List<Boolean> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.network = AdNetwork.APPODEAL;
        AdConfig.clickCounter = 0;
        AdConfig.interstitialInterval = 3;
        ads.setClickListener((pos, action) -> clicks.add(pos + ":" + action));
        ads.setResultListener(results::add);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long appodealFailures() {
        return ShadowLog.getLogsForTag("AdsDebug").stream().filter(l -> l.msg.equals("Failed To Load")).count();
    }

    @Test
    public void triggerAdShowsInterstitialEveryIntervalAndOnBack() {
        // With an interval of 3, calls one and two reach the listener at once, while the third
        // waits for the looper.
        ads.triggerAd(activity, 1, "play");
        ads.triggerAd(activity, 2, "play");
        assertEquals(List.of("1:play", "2:play"), clicks);
        ads.triggerAd(activity, 3, "play");
        assertEquals(2, clicks.size());
        idle();
        // A back action also waits for an interstitial; the third call and this one give the two
        // logged load failures.
        ads.triggerAd(activity, 4, "back");
        assertEquals(3, clicks.size());
        idle();
        assertEquals(List.of("1:play", "2:play", "3:play", "4:back"), clicks);
        assertEquals(2, appodealFailures());
        // clickCounter counts every call, deferred ones included.
        assertEquals(4, AdConfig.clickCounter);
    }

    @Test
    public void everyInterstitialFailureGoesOnToTheClick() {
        // For every network, a failed interstitial must still deliver the click once the looper
        // idles.
        for (AdNetwork n : AdNetwork.values()) {
            AdManager.network = n;
            clicks.clear();
            ads.triggerAd(activity, 7, "back");
            idle();
            assertEquals(n.name(), List.of("7:back"), clicks);
        }
    }

    @Test
    public void showBannerFillsContainerAndReports() {
        for (AdNetwork n : AdNetwork.values()) {
            AdManager.network = n;
            results.clear();
            LinearLayout box = new LinearLayout(activity);
            ads.showBanner(activity, box);
            idle();
            // Each network must leave exactly one child and report one false result.
            assertEquals(n.name(), 1, box.getChildCount());
            assertEquals(n.name(), List.of(false), results);
        }
    }

    @Test
    public void unityAppodealFallsBackToAppodeal() {
        AdManager.network = AdNetwork.UNITY_APPODEAL;
        LinearLayout box = new LinearLayout(activity);
        ads.showBanner(activity, box);
        // UNITY_APPODEAL first places a banner without the adView id; once idle, the adView banner
        // has replaced it and only one false is reported.
        int unityBanner = box.getChildAt(0).getId();
        idle();
        assertEquals(R.id.adView, box.getChildAt(0).getId());
        assertEquals(List.of(false), results);
        assertNotEquals(R.id.adView, unityBanner);
        ads.triggerAd(activity, 2, "back");
        idle();
        assertEquals(List.of("2:back"), clicks);
        // Its interstitial must fall back the same way, logging exactly one load failure under
        // AdsDebug.
        assertEquals(1, appodealFailures());
    }
}
