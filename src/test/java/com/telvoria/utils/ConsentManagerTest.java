/*
 * Checks that ConsentManager reports ready through its callback, here a counter, once after
 * requestConsent, and once after the form's positive button is clicked but not while the form is
 * still showing. The main looper is idled so that posted work runs before each count is checked.
 */
package com.telvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private int ready;
    private ConsentManager consent;

    @Before
    public void setUp() {
        // JUnit makes a new test instance for each test, so ready starts at 0 and the lambda
        // counts every ready report from this manager.
        consent = new ConsentManager(Robolectric.buildActivity(Activity.class).setup().get(), () -> ready++);
    }

    @Test
    public void readyOnStatus() {
        consent.requestConsent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ready);
    }

    @Test
    public void formChoiceReachesReady() {
        consent.showForm();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, ready);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ready);
        assertFalse(dialog.isShowing());
    }
}
