/*
 * Shows banner and interstitial ads through the single network chosen in the static network field;
 * that field and the ad unit IDs are shared static settings read at call time. Banners replace the
 * container's content and report load success or failure through the result listener.
 * Interstitials are loaded and optionally shown; closing or failure usually ends in fireClick,
 * which hands the stored position and action to the click listener. triggerAd counts calls and
 * shows an interstitial on every interstitialInterval-th call or on a "back" action.
 * UNITY_APPODEAL tries Unity first and may fall back to Appodeal.
 */
package com.telvoria.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.telvoria.xurshid_rasulov.R;

import app.ads.listeners.ClickListener;
import app.ads.listeners.ResultListener;
import app.ads.network.AdNetwork;

import java.util.EnumSet;

public class AdManager {
    /**
     * Read on every banner and interstitial call, so changing it switches networks for later calls
     * but not for loads already in flight.
     */
    public static AdNetwork network = AdNetwork.APPODEAL;
    public static String appodealAppId = "";
    public static String admobBannerId = "";

    public static String unityGameId = "";
    /**
     * Both flags go straight into each UnityAds.initialize call, for banners and interstitials
     * alike.
     */
    public static boolean unityTestMode = true;
    public static boolean unityDebugMode = true;
    public static String unityBannerPlacement = "banner";
    public static String unityInterstitialPlacement = "interstitialVideo";

    public static String admobInterstitialId = "";
    /**
     * Loaded AdMob interstitial shared by all instances; it is cleared after dismissal or a failed
     * load, so the next call requests a new one.
     */
    private static InterstitialAd admobInterstitial;

    public static String facebookInterstitialId = "";
    /**
     * Shared Facebook interstitial; it is replaced on each load request and cleared when dismissed
     * or on error.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static String facebookBannerId = "";

    private ResultListener resultListener;
    private ClickListener clickListener;
    /**
     * Static, unlike the listeners, so the latest triggerAd call on any instance decides what
     * every instance's fireClick reports.
     */
    private static int adPosition = 0;
    private static String adAction = "";


    /**
     * Public and null-safe; with no result listener set, banner outcomes are dropped.
     */
    public void notifyResult(boolean result) {
        if (resultListener != null) resultListener.onResult(result);
    }

    /**
     * Passes the position and action stored by the last triggerAd call, not values tied to the ad
     * that just closed.
     */
    private void fireClick() {
        if (clickListener != null) clickListener.onClick(adPosition, adAction);
    }

    /**
     * Clears the container first so repeated calls don't stack banners; the container is made
     * visible only from a load callback. A network value that matches no branch leaves the
     * container empty with no result reported.
     */
    public void showBanner(Activity activity, LinearLayout container) {
        container.removeAllViews();
        container.setGravity(Gravity.CENTER);
        if (network == AdNetwork.ADMOB) {
            // AdMob is initialised on every AdMob banner request, before the view is built.
            MobileAds.initialize(activity);
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(admobBannerId);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // A failed load reports false and leaves the container's visibility as it was.
                    notifyResult(false);
                    android.util.Log.d("AdsDebug", adError.getMessage());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyResult(true);
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            container.addView(mAdView);
        } else if (network == AdNetwork.APPODEAL) {
            showAppodealBanner(activity, container);
        } else if (network == AdNetwork.UNITY || network == AdNetwork.UNITY_APPODEAL) {
            showUnityBanner(activity, container);
        } else if (network == AdNetwork.FACEBOOK) {
            // The Facebook view is added to the container before loading, with a fixed 50dp-high
            // banner size.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, facebookBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    notifyResult(false);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ad loaded callback
                    container.setVisibility(View.VISIBLE);
                    notifyResult(true);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                }
            }).build());
        }
    }

    /**
     * Inflates the content_appodeal_ad layout into the container and registers its adView id with
     * Appodeal before initialising and showing, so Appodeal can place the banner in that view.
     */
    private void showAppodealBanner(Activity activity, LinearLayout container) {
        // Clearing again matters when this runs as the Unity fallback, because the Unity
        // BannerView has already been added to the same container.
        container.removeAllViews();
        Appodeal.disableLocationPermissionCheck();
        // Testing mode is switched on for every Appodeal banner.
        Appodeal.setTesting(true);
        LayoutInflater.from(activity).inflate(R.layout.content_appodeal_ad, container);
        Appodeal.setBannerViewId(R.id.adView);

        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose);
        Appodeal.initialize(activity, appodealAppId, 7);
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int i, boolean b) {
                // Banner loaded callback
                notifyResult(true);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad() {
                // Banner failed to load callback
                notifyResult(false);
            }

            @Override
            public void onBannerShown() {
                // Banner shown callback
            }

            @Override
            public void onBannerShowFailed() {
                // Banner show failed callback
            }

            @Override
            public void onBannerClicked() {
                // Banner clicked callback
            }

            @Override
            public void onBannerExpired() {
                // Banner expired callback
            }
        });
    }

    private void showUnityBanner(Activity activity, LinearLayout container) {
        android.util.Log.d("AdsDebug", "Unity AD ID : " + unityGameId);
        UnityAds.initialize(activity, unityGameId, null, unityTestMode, unityDebugMode);
        // Requests a fixed 320 by 50 banner for the configured placement; the view is added at
        // once, before any load result.
        BannerView bannerView = new BannerView(activity, unityBannerPlacement, new UnityBannerSize(320, 50));
        bannerView.load();
        container.addView(bannerView);
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                container.setVisibility(View.VISIBLE);
                notifyResult(true);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                android.util.Log.d("AdsDebug", bannerErrorInfo.errorMessage);
                // Under UNITY_APPODEAL a Unity failure is not reported: the Appodeal banner
                // replaces it and reports its own result. Plain UNITY reports false.
                if (network == AdNetwork.UNITY_APPODEAL) {
                    showAppodealBanner(activity, container);
                } else {
                    notifyResult(false);
                }
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
    }

    /**
     * With show false this only preloads, so a later call with show true can display at once.
     * Appodeal does nothing when show is false. The show flag is captured by each load callback,
     * which decides whether the ad appears when it arrives.
     */
    public void showInterstitial(Activity activity, boolean show) {
        if (network == AdNetwork.ADMOB) {
            // A cached ad is shown but not cleared here; its dismissal callback, set when it
            // loaded, clears it and calls fireClick. A cached ad with show false is left
            // untouched.
            if (admobInterstitial != null) {
                if (show)
                    admobInterstitial.show(activity);
            } else {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored before the content callback is attached, so the dismissal handler
                        // can clear this same shared field.
                        admobInterstitial = interstitialAd;
                        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                admobInterstitial = null;
                                fireClick();
                            }
                        });
                        if (show)
                            admobInterstitial.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        android.util.Log.d("AdsDebug", "ADmob : " + loadAdError.getMessage());
                        // Continuing through fireClick on a failed load means the caller's flow
                        // goes on even when no ad appears.
                        admobInterstitial = null;
                        fireClick();
                    }
                });
            }
        } else if (network == AdNetwork.APPODEAL) {
            if (show)
                showAppodealInterstitial(activity);
        } else if (network == AdNetwork.UNITY || network == AdNetwork.UNITY_APPODEAL) {
            // A ready placement is shown directly; its finish then reaches whichever Unity
            // listener was last set. Any other case, including preloads, goes through
            // initialise-and-load.
            if (show && UnityAds.isReady(unityInterstitialPlacement)) {
                UnityAds.show(activity, unityInterstitialPlacement);
            } else {
                showUnityInterstitial(activity, show);
            }
        } else if (network == AdNetwork.FACEBOOK) {
            // Any other case discards the current object and loads a new one, including a preload
            // call while an ad is already loaded.
            if (show && facebookInterstitial != null && facebookInterstitial.isAdLoaded() && !facebookInterstitial.isAdInvalidated()) {
                facebookInterstitial.show();
            } else {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, facebookInterstitialId);
                // Create listeners for the Interstitial Ad
                com.facebook.ads.InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Interstitial dismissed callback
                        facebookInterstitial = null;
                        fireClick();
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        android.util.Log.d("AdsDebug", adError.getErrorMessage());
                        // Clearing on error forces a fresh object next time, and fireClick keeps
                        // the caller's flow moving.
                        facebookInterstitial = null;
                        fireClick();
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        if (show)
                            facebookInterstitial.show();
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // The load requests video caching, and the listener decides on load whether to
                // show.
                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig config = facebookInterstitial
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                        .build();
                facebookInterstitial.loadAd(config);
            }
        }
    }

    /**
     * Initialises Appodeal and shows an interstitial right away, then registers callbacks.
     * Closing, failing to load or failing to show all continue through fireClick.
     */
    private void showAppodealInterstitial(Activity activity) {
        Appodeal.disableLocationPermissionCheck();
        // Testing mode is switched on for every Appodeal interstitial, as for banners.
        Appodeal.setTesting(true);
        Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose);
        Appodeal.initialize(activity, appodealAppId, 7);
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialClosed() {
                fireClick();
            }

            @Override
            public void onInterstitialLoaded(boolean b) {
                android.util.Log.d("AdsDebug", "Failed To Load " + b);
            }

            @Override
            public void onInterstitialFailedToLoad() {
                android.util.Log.d("AdsDebug", "Failed To Load");
                fireClick();
            }

            @Override
            public void onInterstitialShown() {
                // Interstitial shown callback
            }

            @Override
            public void onInterstitialShowFailed() {
                fireClick();
            }

            @Override
            public void onInterstitialClicked() {
                // Interstitial clicked callback
            }

            @Override
            public void onInterstitialExpired() {
                // Interstitial expired callback
            }
        });
    }

    /**
     * Initialises Unity, requests the interstitial placement and installs a listener. The listener
     * shows the ad when ready if show is set, and any finish, whatever its state, continues
     * through fireClick.
     */
    private void showUnityInterstitial(Activity activity, boolean show) {
        UnityAds.initialize(activity, unityGameId, null, unityTestMode, unityDebugMode);
        UnityAds.load(unityInterstitialPlacement);
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                if (show) {
                    UnityAds.show(activity, unityInterstitialPlacement);
                }
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                fireClick();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // Under UNITY_APPODEAL with show set, an error hands over to the Appodeal
                // interstitial, whose own callbacks call fireClick later. Otherwise the flow
                // continues at once.
                if (show && network == AdNetwork.UNITY_APPODEAL) {
                    showAppodealInterstitial(activity);
                } else {
                    fireClick();
                }
            }
        });
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores pos and action for the eventual fireClick, then bumps the shared
     * AdConfig.clickCounter. Example with interstitialInterval 3: calls 3, 6 and 9 show an
     * interstitial, a "back" action always does, and all other calls continue straight away. An
     * interval of 0 throws ArithmeticException, and a null action throws unless the counter check
     * matches first.
     */
    public void triggerAd(Activity activity, int pos, String action) {
        adPosition = pos;
        adAction = action;
        AdConfig.clickCounter++;
        android.util.Log.d("AdsDebug", "Here 3");
        if (AdConfig.clickCounter % AdConfig.interstitialInterval == 0) {
            android.util.Log.d("AdsDebug", "Here 2");
            showInterstitial(activity, true);
        } else if (action.equals("back")) {
            showInterstitial(activity, true);
        } else {
            fireClick();
        }
    }
}
