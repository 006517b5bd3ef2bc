/*
 * Hosts the main screen: a navigation drawer swaps fragments in one container, a sliding panel
 * collapses on navigation, and back presses unwind drawer, dialog, panel and back stack before
 * offering to exit. At creation it starts an asynchronous settings request whose response writes
 * static ad fields on AdManager, starts OneSignal, and then shows either an update prompt or a
 * random popup. The update message, link, version and mandatory flag live in instance fields, so
 * onResume can show a mandatory prompt again. Startup takes one of two paths: a server
 * verification via checkVersion, or consent and startup helpers called directly.
 */
package com.telvoria.xurshid_rasulov;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telvoria.utils.AdConfig;
import com.telvoria.utils.AdManager;
import com.telvoria.utils.ConsentManager;
import com.telvoria.utils.ScreenHelper;
import com.telvoria.utils.DeviceInfo;

import app.core.asynctask.VerifyTask;
import app.ads.listeners.AdCallback;
import app.ads.network.AdNetwork;
import app.fragments.DashboardFragment;
import app.fragments.DownloadsFragment;
import app.fragments.LatestFragment;
import app.core.listener.VerifyListener;
import app.core.model.AppSettings;
import app.core.network.ApiClient;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.util.EventListener;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles drawer selections itself. java.util.EventListener is a marker interface, so implementing
 * it adds no methods.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, EventListener {

    int updateVersionCode;
    ConsentManager consentManager;
    ScreenHelper screenHelper;
    FragmentManager supportFragmentManager;
    /**
     * Instance used to trigger and show ads, while the network choice and ad IDs are static fields
     * on AdManager, filled in by loadAdConfig.
     */
    private AdManager adManager = new AdManager();
    /**
     * The update link and message are stored by showUpdateDialog so onResume can rebuild the same
     * dialog.
     */
    private String updateUrl;
    private String updateMessage;
    private boolean updateMandatory;

    /* Exit alert dialog */
    private void showExitDialog() {
        // The ad call runs before the dialog is built, so it happens on every back press that
        // reaches the exit prompt, including ones that end in Cancel.
        adManager.triggerAd(MainActivity.this, 0, "back");

        AlertDialog.Builder builder;
        // The custom dialog theme is only applied from Lollipop on. Older devices get the default
        // AlertDialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, R.style.ThemeDialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(getString(R.string.exit));

        builder.setMessage(getString(R.string.sure_exit))
                .setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes only this activity. onDestroy then decides whether the player
                        // service is stopped.
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    // Empty on purpose: the dialog's default button handling dismisses it, and the
                    // activity stays open.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.show();
    }

    private void loadAdConfig() {
        // Retrofit delivers this callback asynchronously, so onCreate carries on and the dashboard
        // is already shown before any of this runs.
        ApiClient.getApi().getAppSettings("com.example.musicapp").enqueue(new Callback<AppSettings>() {
            @Override
            public void onResponse(Call<AppSettings> call, Response<AppSettings> response) {
                if (response.isSuccessful()) {
                    AppSettings data = response.body();
                    Log.d("AppLog", new Gson().toJson(data));

                    // data is the response body and is used without a null check. A successful
                    // HTTP reply whose success flag is false changes nothing.
                    if (data.isSuccess()) {
                        String adNetwork = data.getData().getAdNetwork();
                        Log.d("AppLog", "ADNetwork : " + adNetwork);

                        // The network name is compared case-insensitively. A name that matches
                        // none of the branches leaves AdManager.network and every ad ID as they
                        // were.
                        if (adNetwork.equalsIgnoreCase("admob")) {
                            AdManager.network = AdNetwork.ADMOB;
                            AdManager.admobBannerId = data.getData().getAdIds().getAdmobBannerId();
                            AdManager.admobInterstitialId = data.getData().getAdIds().getAdmobInterstitialId();
                            Log.d("AppLog", AdManager.admobInterstitialId);
                        } else if (adNetwork.equalsIgnoreCase("unity")) {
                            AdManager.network = AdNetwork.UNITY;
                            AdManager.unityGameId = data.getData().getAdIds().getUnityGameId();
                        } else if (adNetwork.equalsIgnoreCase("appodeal")) {
                            AdManager.network = AdNetwork.APPODEAL;
                            AdManager.appodealAppId = data.getData().getAdIds().getAppodealAppId();
                        } else if (adNetwork.equalsIgnoreCase("unity_appodeal")) {
                            AdManager.network = AdNetwork.UNITY_APPODEAL;
                            AdManager.unityGameId = data.getData().getAdIds().getUnityGameId();
                            AdManager.appodealAppId = data.getData().getAdIds().getAppodealAppId();
                        } else if (adNetwork.equalsIgnoreCase("facebook")) {
                            AdManager.network = AdNetwork.FACEBOOK;
                            AdManager.facebookBannerId = data.getData().getAdIds().getFacebookBannerId();
                            AdManager.facebookInterstitialId = data.getData().getAdIds().getFacebookInterstitialId();
                        }

                        // Initialize OneSignal
                        initOneSignal(data.getData().getOneSignal().getAppId());

                        // Called only after the network and IDs above are set, so the interstitial
                        // uses the configuration just received.
                        adManager.showInterstitial(MainActivity.this, false);

                        AppSettings.Update update = data.getData().getUpdate();
                        if (update != null && update.getStatus().equals("1")) {
                            // updateVersionCode is shared with onResume. It stays 0 until a config
                            // with an active update arrives, so onResume shows no update dialog
                            // before then. A version code that is not numeric throws
                            // NumberFormatException inside this callback.
                            updateVersionCode = Integer.parseInt(update.getVersionCode());
                            // An update is only offered when the server's version code is above
                            // the fixed value 8. Otherwise the branch falls through to the popup,
                            // so at most one of the two dialogs appears.
                            if (updateVersionCode > 8) {

                                showUpdateDialog(update.getMessage(), update.getUrl(), update.getCancelable());
                            } else {
                                if (data.getData().getPopupAds() != null && data.getData().getPopupAds().size() > 0) {
                                    Random rand = new Random();
                                    List<AppSettings.PopupAd> items = data.getData().getPopupAds();
                                    // nextInt returns an index from 0 to size minus one. With
                                    // three popup ads, for example, each of indexes 0, 1 and 2 is
                                    // equally likely.
                                    int rndInt = rand.nextInt(items.size());

                                    AppSettings.PopupAd item = items.get(rndInt);
                                    showAdPopup(item);
                                }
                            }
                        } else {
                            // The same random popup choice applies when the settings carry no
                            // update or its status is not "1".
                            if (data.getData().getPopupAds() != null && data.getData().getPopupAds().size() > 0) {
                                Random rand = new Random();
                                List<AppSettings.PopupAd> items = data.getData().getPopupAds();
                                int rndInt = rand.nextInt(items.size());

                                AppSettings.PopupAd item = items.get(rndInt);
                                showAdPopup(item);
                            }
                        }

                        // The survey setup only runs when its status string is exactly "1".
                        if (data.getData().getPollfish() != null && data.getData().getPollfish().getStatus().equals("1")) {
                            showPollFish(data.getData().getPollfish().getApiKey());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppSettings> call, Throwable t) {

            }
        });
    }

    private void showPollFish(String apiKey) {
        Log.d("AppLog", "Poll Fish " + apiKey);
        // Builds a configuration from the API key. Both registered callbacks only write log lines,
        // and the built configuration is passed to e.j.a.l with this activity.
        e.j.b.a.a_2 config = new e.j.b.a.a_2(apiKey);
        config.c(() -> {
            Log.d("AppLog", "Poll Fish not vailabel");
        });

        config.d(surveyInfo -> {
            Log.d("AppLog", "Poll Fish AVailabel");
        });

        config.f(false);
        config.b(e.j.b.c_2.MIDDLE_RIGHT);
        config.e(false);

        e.j.a.l(this, config.a());
    }

    private void showDashboard() {
        // The dashboard tag sends switchFragment down its replace path, so no back stack entry is
        // added.
        switchFragment(new DashboardFragment(), getResources().getString(R.string.dashboard), supportFragmentManager);
        navigationView.setCheckedItem(R.id.nav_home);
    }

    private void showAdPopup(final AppSettings.PopupAd item) {
        // Inflation, window access and view lookups all sit inside this try, so a failure is
        // printed and no popup is shown.
        try {
            View adView = LayoutInflater.from(this).inflate(R.layout.custom_popup, null);
            final AlertDialog dialog =
                    new AlertDialog.Builder(this, R.style.CustomDialog).create();
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setView(adView);

            Button yes = adView.findViewById(R.id.yes);
            Button close = adView.findViewById(R.id.close);
            AppCompatTextView description = adView.findViewById(R.id.description);
            AppCompatImageView image = adView.findViewById(R.id.image);

            // The close button stays visible only when the flag is exactly "1". Any other value
            // hides it, so Yes is then the only button.
            if (!item.getCloseButton().equals("1")) close.setVisibility(View.GONE);

            com.bumptech.glide.Glide.with(getApplicationContext()).load(item.getImage())
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .into(image);

            description.setText(item.getDescription());

            // Dismisses before launching the link. If no app can open the URL, the exception is
            // printed and the popup is already gone.
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
            });

            close.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showUpdateDialog(String message, final String updateUrl, String dismissable) {
        this.updateMessage = message;
        this.updateUrl = updateUrl;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage(message);
        // With cancelable false, back presses and outside touches do not close the dialog. Only
        // its buttons do.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.update), (dialog, which) -> {
            dialog.cancel();
            try {
                // Uses the updateUrl parameter captured by the lambda, not the field, although
                // both hold the same value at this point.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        });
        // A "1" adds a cancel button and leaves updateMandatory false. onResume reads that flag to
        // show the mandatory dialog again.
        if (dismissable.equals("1")) {
            alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
            updateMandatory = false;
        } else updateMandatory = true;
        alertDialog.create().show();
    }

    private void initOneSignal(String appId) {
        // The first level is the log level and the second the visual alert level. initWithContext
        // is called before setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this.getApplicationContext());
        OneSignal.setAppId(appId);
    }

    @Override
    public Boolean checkPermissions() {
        // Only the storage permission decides the result. READ_PHONE_STATE is requested alongside
        // it but never checked here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Below Marshmallow no runtime request is made, but the method still returns false
            // when the permission is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE}, 1);
            }
            return false;
        }
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so views inflated later go through
        // the Calligraphy wrapper.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                switchFragment(new DashboardFragment(), getString(R.string.dashboard), supportFragmentManager);
                break;
            // All songs and favourites both create a LatestFragment. Only the tag and title
            // differ.
            case R.id.nav_allsongs:
                switchFragment(new LatestFragment(), getString(R.string.all_songs), supportFragmentManager);
                break;
            case R.id.nav_favourite:
                switchFragment(new LatestFragment(), getString(R.string.favourite), supportFragmentManager);
                break;
            case R.id.nav_downloads:
                switchFragment(new DownloadsFragment(), getString(R.string.downloads), supportFragmentManager);
                break;
            // Settings and suggestions open separate activities and leave the current fragment and
            // title unchanged.
            case R.id.nav_settings:
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_suggest:
                Intent intentSuggest = new Intent(MainActivity.this, SuggestionActivity.class);
                startActivity(intentSuggest);

                break;
        }

        // The drawer is closed for every item, including ones the switch does not handle, and true
        // marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /* Checks for player page & shows exit dialog accordingly */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // activeDialog and slidingPanel are not declared in this class. Each back press
            // handles only the first open layer: drawer, then dialog, then expanded panel.
            if (activeDialog != null && activeDialog.isShowing()) {
                activeDialog.dismiss();
            } else if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {

                // With back stack entries, the title is set from the fragment read before popping.
                // With no entries, the press opens the exit dialog and does not close the activity
                // directly.
                if (supportFragmentManager.getBackStackEntryCount() != 0) {
                    String fragmentTag = supportFragmentManager.getFragments().get(supportFragmentManager.getBackStackEntryCount()).getTag();
                    // Any of the four top-level tags checks the Home drawer item, so the menu
                    // highlight follows the screen being returned to.
                    if (fragmentTag.equals(getString(R.string.dashboard)) ||
                            fragmentTag.equals(getString(R.string.home)) ||
                            fragmentTag.equals(getString(R.string.categories)) ||
                            fragmentTag.equals(getString(R.string.latest))
                    ) navigationView.setCheckedItem(R.id.nav_home);

                    Objects.requireNonNull(getSupportActionBar()).setTitle(fragmentTag);
                    super.onBackPressed();
                } else {
                    showExitDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into content_frame, so that frame has to exist after
        // super.onCreate.
        FrameLayout container = findViewById(R.id.content_frame);

        getLayoutInflater().inflate(R.layout.content_main, container);

        navigationView.getMenu();

        // Only starts the request. Everything that depends on the remote settings happens later in
        // its callback.
        loadAdConfig();

        // Set true here and false in onDestroy, so other code can tell whether this screen is
        // alive.
        AdConfig.isAppOpen = true;

        screenHelper = new ScreenHelper(this);
        screenHelper.applyWindowStyle(getWindow());

        // for fragment
        supportFragmentManager = getSupportFragmentManager();

        // setting navigation item
        navigationView.setNavigationItemSelectedListener(this);

        // The consent callback is empty, so nothing waits for consent before the startup steps
        // below.
        consentManager = new ConsentManager(this, new AdCallback() {
            @Override
            public void onConsentReady() {

            }
        });

        // run the version check first when the helper requires it
        if (screenHelper.isVerifyRequired()) {
            checkVersion();
        } else {
            // This branch runs consent and all three startup steps at once. The verification
            // branch runs only requestConsent and startAfterCheck, and only after the task ends.
            consentManager.requestConsent();
            startupHelper.startWithoutCheck();
            prepareStartup();
            finishStartup();
        }

        showDashboard();

        // Set last, after startup has begun, so anything that reads deviceId during the steps
        // above may still see the old value.
        AdConfig.deviceId = new DeviceInfo(this).getDeviceId();
    }

    @Override
    protected void onDestroy() {
        AdConfig.isAppOpen = false;
        // The stop action is sent only when a player exists and is not set to play, so music that
        // is playing keeps going after the activity is destroyed.
        if (PlayerService.exoPlayer != null) {
            if (!PlayerService.exoPlayer.getPlayWhenReady()) {
                Intent stopIntent = new Intent(getApplicationContext(), PlayerService.class);
                stopIntent.setAction("action.ACTION_STOP");
                startService(stopIntent);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean isGranted = false;
            // Only the first result is checked, which is the storage permission from
            // checkPermissions' request order. A denied phone-state permission alone shows no
            // toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            }

            if (!isGranted) {
                Toast.makeText(this,
                        getResources().getString(R.string.err_cannot_use_features),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An interstitial attempt is made on every resume, including the first one right after
        // onCreate.
        adManager.showInterstitial(this, false);
        if (updateMandatory && updateVersionCode > 8) {
            // Passing "0" rebuilds the dialog without a cancel button. It also keeps
            // updateMandatory true, so the dialog returns on every resume.
            showUpdateDialog(updateMessage, updateUrl, "0");
        }
    }

    public void checkVersion() {
        VerifyTask verifyBuild = new VerifyTask(this, new VerifyListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(String title, String message, String cancel) {
                // The message field carries status codes: "-2" shows the cancel text as a message,
                // and "-1" shows an error dialog. Neither continues startup.
                if (message.equals("-1") || message.equals("-2")) {
                    if (message.equals("-2"))
                        screenHelper.showMessage(cancel);
                    else
                        screenHelper.showErrorDialog(getString(R.string.error_unauth_access), cancel);
                } else {

                    // If the package lookup fails, currentVersion stays empty and therefore
                    // differs from any non-empty latest version code, which leads to the update
                    // alert when checking is on.
                    String currentVersion = "";
                    try {
                        currentVersion = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // version control
                    if (AdConfig.isVersionCheck && !AdConfig.latestVersionCode.equals(currentVersion)) {
                        screenHelper.showUpdateAlert(AdConfig.versionUpdateInfo);
                    } else {
                        consentManager.requestConsent();
                        startupHelper.startAfterCheck();
                    }
                }
            }
        });
        // Starts the asynchronous task. Its result arrives later through onEnd.
        verifyBuild.execute();
    }

    public void switchFragment(Fragment fragment, String tag, FragmentManager fm) {
        // The end condition reads the shrinking count after each pop, so this loop pops only some
        // of the entries when there are several.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStackImmediate();
        }

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // screens other than the dashboard are added on top and kept in the back stack
        if (!tag.equals(getString(R.string.dashboard))) {
            // Hides the fragment at the list index equal to the back stack count before adding the
            // new one above it in the same container.
            fragmentTransaction.hide(fm.getFragments().get(fm.getBackStackEntryCount()));

            fragmentTransaction.add(R.id.fragment, fragment, tag);
            // The tag is also the back stack name, and onBackPressed reads the tags back to
            // restore the title and drawer check.
            fragmentTransaction.addToBackStack(tag);
        } else {
            // Replacing removes the current fragments from the container, so the dashboard sits at
            // the base without a back stack entry.
            fragmentTransaction.replace(R.id.fragment, fragment, tag);
        }

        fragmentTransaction.commit();

        // The title is updated at once, although commit only schedules the transaction.
        Objects.requireNonNull(getSupportActionBar()).setTitle(tag);

        // Switching screens collapses an expanded player panel so the new fragment is visible.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
