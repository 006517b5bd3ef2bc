package com.telvoria.xurshid_rasulov;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static app.fragments.LatestFragmentTest.serve;
import static app.fragments.LatestFragmentTest.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.onesignal.OneSignal;
import com.telvoria.utils.AdManager;
import com.telvoria.utils.ScreenHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.ads.network.AdNetwork;
import app.core.network.ApiClient;
import app.survey.SurveyController;

@RunWith(RobolectricTestRunner.class)
public class MainActivitySettingsTest {
    private ActivityController<MainActivity> controller;

    /* MainActivity on the edited stand-in, once the settings are in */
    private MainActivity start(String... edits) throws Exception {
        open(serve(edits) + "/");
        // Either dialog is taken as the sign that the settings have been handled. A test that
        // expects neither dialog calls open directly instead.
        until(() -> update() != null || popup() != null);
        return controller.get();
    }

    @After
    public void reset() {
        ApiClient.baseUrl = "http://localhost:8080/";
    }

    private void open(String path) {
        ApiClient.baseUrl = "http://127.0.0.1:" + path;
        // ShadowDialog keeps dialogs from earlier starts in its list, so they are dismissed to
        // keep shown() from matching a stale one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
        // The ids are blanked so that ads() shows only what the new settings set.
        // AdManager.network is left as it was, which the unknown-name case and the last test rely
        // on.
        AdManager.admobBannerId = AdManager.admobInterstitialId = AdManager.unityGameId = AdManager.appodealAppId =
                AdManager.facebookBannerId = AdManager.facebookInterstitialId = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String ads() {
        // Gives the network name and then the six ids in a fixed order. For example,
        // ADMOB,ab,ai,,,, is AdMob with banner ab and interstitial ai, and every other id empty.
        return String.join(",", AdManager.network.name(), AdManager.admobBannerId, AdManager.admobInterstitialId,
                AdManager.unityGameId, AdManager.appodealAppId, AdManager.facebookBannerId, AdManager.facebookInterstitialId);
    }

    /* the showing dialog with this text in this view */
    private static AlertDialog shown(int id, String text) {
        // Returns the first dialog that is still showing and whose view with this id holds exactly
        // this text, or null when none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(id);
            if (dialog.isShowing() && view != null && text.equals(view.getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static AlertDialog update() {
        return shown(android.R.id.message, "A new version is out.");
    }

    private static AlertDialog popup() {
        return shown(R.id.description, "Our other app");
    }

    private static AlertDialog refusal() {
        return shown(android.R.id.message, "This copy is not licensed.");
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the drawer item as a tap would, idles the looper so the fragment transaction runs,
     * then looks the fragment up by the text of its tag string resource.
     */
    private static Fragment select(MainActivity activity, int item, int tag) {
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(activity.getString(tag));
    }

    @Test
    public void settingsAreAppliedWhileTheLicenceServerRefuses() throws Exception {
        // Cleared first, so the non-null check below proves that this start created the survey
        // controller.
        SurveyController.instance = null;
        MainActivity activity = start();
        assertEquals("ADMOB,ab,ai,,,,", ads());
        assertNotNull(SurveyController.instance);
        // The test reads the push app id from OneSignal's static appId field by reflection.
        Field pushId = OneSignal.class.getDeclaredField("appId");
        pushId.setAccessible(true);
        assertEquals("os", pushId.get(null));
        assertEquals(View.VISIBLE, update().getButton(BUTTON_NEGATIVE).getVisibility());
        click(update().getButton(BUTTON_POSITIVE));
        assertEquals("http://localhost/update", shadowOf(activity).getNextStartedActivity().getDataString());

        // The licence refusal can arrive after the update dialog, so the test waits for it
        // separately.
        AlertDialog error = until(MainActivitySettingsTest::refusal);
        assertEquals(activity.getString(R.string.error_unauth_access),
                ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The refusal also leaves ScreenHelper's verify-required flag set.
        assertTrue(new ScreenHelper(activity).isVerifyRequired());
        click(error.getButton(BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adNetworkNamesIgnoreCaseAndUnknownOnesChangeNothing() throws Exception {
        // Each pair is a network name put in place of AdMob in the settings, and the ads() string
        // expected after it. The unknown name startapp keeps FACEBOOK from the case before it and
        // sets no ids.
        String[][] cases = {{"uNiTy", "UNITY,,,ug,,,"}, {"unity_APPODEAL", "UNITY_APPODEAL,,,ug,ap,,"},
                {"FaceBook", "FACEBOOK,,,,,fb,fi"}, {"startapp", "FACEBOOK,,,,,,"}};
        for (String[] c : cases) {
            start("AdMob", c[0]);
            assertEquals(c[1], ads());
        }
    }

    @Test
    public void updateAndPopupButtonsFollowTheirFlags() throws Exception {
        // Edits cancelable from 1 to 0, which hides the update dialog's negative button.
        start("'cancelable': '1'", "'cancelable': '0'");
        assertEquals(View.GONE, update().getButton(BUTTON_NEGATIVE).getVisibility());
        update().dismiss();
        // A pause and resume brings the dismissed update dialog back.
        controller.pause().resume();
        assertNotNull(update());
        // with no app for the link, the update button leaves the screen up
        shadowOf(controller.get().getApplication()).checkActivities(true);
        click(update().getButton(BUTTON_POSITIVE));
        assertFalse(controller.get().isFinishing());
        shadowOf(controller.get().getApplication()).checkActivities(false);

        // Edits version_code from 9 to 8, and the checks that follow are made on the other-app
        // popup instead of the update dialog.
        MainActivity activity = start("'version_code': '9'", "'version_code': '8'");
        assertEquals(View.VISIBLE, popup().findViewById(R.id.close).getVisibility());
        click(popup().findViewById(R.id.yes));
        assertEquals("http://localhost/other-app", shadowOf(activity).getNextStartedActivity().getDataString());
        // the popup's image load leaves the screens' index rule alone: Home, then another screen
        until(MainActivitySettingsTest::refusal).dismiss();
        // Home is selected first so that Downloads opens over the hidden dashboard. Back then
        // shows the dashboard again, with the songs title.
        Fragment dashboard = select(activity, R.id.nav_home, R.string.dashboard);
        select(activity, R.id.nav_downloads, R.string.downloads);
        assertTrue(dashboard.isHidden());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.songs), activity.getSupportActionBar().getTitle());
        assertFalse(dashboard.isHidden());

        // Sets to 0 the status in the object whose next key begins with version, and sets
        // close_button to 0. The close button is then gone, and with no app for the link the yes
        // button still removes the popup.
        start("{'status': '1', 'version", "{'status': '0', 'version", "'close_button': '1'", "'close_button': '0'");
        assertEquals(View.GONE, popup().findViewById(R.id.close).getVisibility());
        shadowOf(controller.get().getApplication()).checkActivities(true);
        click(popup().findViewById(R.id.yes));
        assertNull(popup());
    }

    @Test
    public void pollfishOnlyForOneAndAFailedCallChangesNothing() throws Exception {
        SurveyController.instance = null;
        // Sets to 0 the status in the object whose next key is api_key. With that status the
        // survey controller is not created.
        start("{'status': '1', 'api_key'", "{'status': '0', 'api_key'");
        assertNull(SurveyController.instance);

        AdManager.network = AdNetwork.UNITY;
        open(serve() + "/none/");
        // After the server error shows, the sleep and the idle give any late work time to run
        // before the test checks that nothing changed.
        until(() -> shown(android.R.id.message, controller.get().getString(R.string.err_server)));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UNITY,,,,,,", ads());
        assertNull(popup());
        assertNull(update());
    }
}
