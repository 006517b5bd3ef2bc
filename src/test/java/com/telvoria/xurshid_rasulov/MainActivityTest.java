/*
 * Exercises MainActivity's navigation on Robolectric: the start screen, the drawer items, the
 * bottom tabs, the order in which back closes things, and the storage-permission warning. Each
 * test builds a fresh activity and dismisses any dialog it opened at start. idle() drives the
 * drawer's and the panel's animations to their end. Screens are found by fragment tag, which is
 * the text of their name resource, and the action bar title is checked against the same strings.
 */
package com.telvoria.xurshid_rasulov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telvoria.utils.AdConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragments.DashboardFragment;
import app.fragments.DownloadsFragment;
import app.fragments.LatestFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Any start-up dialog is closed, so the back and dialog checks begin from a plain screen.
        if (activity.activeDialog != null) activity.activeDialog.dismiss();
    }

    /* runs the looper and the drawer's frames, which Robolectric does not draw */
    private void idle() {
        // Fifty rounds of 20 ms give one second of looper time. computeScroll on each round moves
        // the drawer's and the sliding panel's settle animations forward.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.findViewById(R.id.drawer_layout).computeScroll();
            activity.slidingPanel.computeScroll();
        }
    }

    private Fragment byTag(int tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(activity.getString(tag));
    }

    private CharSequence title() {
        return activity.getSupportActionBar().getTitle();
    }

    private void select(int id) {
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Test
    public void startShowsTheDashboardWithItsFirstTab() {
        assertTrue(byTag(R.string.dashboard) instanceof DashboardFragment);
        assertTrue(byTag(R.string.songs) instanceof LatestFragment);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        assertEquals(activity.getString(R.string.songs), title());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each pair is a drawer item and the tag of the fragment it opens. The drawer is opened
        // without animation before each choice, to check that picking an item closes it.
        int[][] screens = {{R.id.nav_allsongs, R.string.all_songs}, {R.id.nav_favourite, R.string.favourite},
                {R.id.nav_downloads, R.string.downloads}, {R.id.nav_home, R.string.dashboard}};
        for (int[] screen : screens) {
            drawer.openDrawer(GravityCompat.START, false);
            select(screen[0]);
            assertNotNull(byTag(screen[1]));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // Going back to Home removes the Downloads fragment rather than only hiding it.
        assertTrue(byTag(R.string.downloads) == null && byTag(R.string.dashboard) instanceof DashboardFragment);
        // Settings and Suggest start other activities instead of swapping fragments.
        select(R.id.nav_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        select(R.id.nav_suggest);
        assertEquals(SuggestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bottomTabsAndCentreButtonSwitchTheDashboardScreen() {
        // The tabs are the children of R.id.space: index 0 opens songs, 1 downloads and 2
        // favourites, as the checked tags show.
        ViewGroup tabs = activity.findViewById(R.id.space);
        tabs.getChildAt(2).performClick();
        idle();
        assertTrue(byTag(R.string.favourite) instanceof LatestFragment);
        assertEquals(activity.getString(R.string.favourite), title());
        tabs.getChildAt(1).performClick();
        idle();
        assertTrue(byTag(R.string.download) instanceof DownloadsFragment);
        tabs.getChildAt(0).performClick();
        idle();
        assertTrue(byTag(R.string.songs) instanceof LatestFragment);
    }

    @Test
    public void backClosesDrawerDialogPanelScreenThenAsksToExit() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        select(R.id.nav_allsongs);
        drawer.openDrawer(GravityCompat.START, false);
        // Everything that back can close is opened at once: the All songs screen, the drawer, a
        // dialog held in activeDialog and the expanded panel.
        activity.activeDialog = new AlertDialog.Builder(activity).setMessage("x").show();
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        idle();

        // Each press closes one layer, in this order: drawer, dialog, panel, then the All songs
        // screen, which returns to the dashboard.
        activity.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.activeDialog.isShowing());
        activity.onBackPressed();
        assertFalse(activity.activeDialog.isShowing());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, activity.slidingPanel.getPanelState());
        activity.onBackPressed();
        idle();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, activity.slidingPanel.getPanelState());
        activity.onBackPressed();
        idle();
        assertNull(byTag(R.string.all_songs));
        assertEquals(activity.getString(R.string.songs), title());

        // On the dashboard, back shows the exit dialog and adds one to AdConfig.clickCounter.
        int clicks = AdConfig.clickCounter;
        activity.onBackPressed();
        idle();
        assertEquals(clicks + 1, AdConfig.clickCounter);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the activity open. A second back brings the dialog again, and
        // its positive button finishes the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStorageShowsTheWarning() {
        // Request code 1 with one denied result out of two is enough to show the warning toast.
        activity.onRequestPermissionsResult(1, new String[]{"s", "p"},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.err_cannot_use_features), ShadowToast.getTextOfLatestToast());
    }
}
