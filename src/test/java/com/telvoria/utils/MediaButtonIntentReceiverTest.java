/*
 * Sends ordered broadcasts straight to MediaButtonIntentReceiver and checks which of them start
 * PlayerService with the toggle action. Only a media-button intent carrying a key-down event does,
 * and only once a PlayerService instance has been created.
 */
package com.telvoria.utils;

import static android.content.Intent.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.telvoria.xurshid_rasulov.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonIntentReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The key parameter goes in as the KeyEvent action (down or up), while the key code is always
     * play/pause. The method returns the next started service intent, or null when the broadcast
     * started none.
     */
    private Intent send(String action, int key) {
        app.sendOrderedBroadcast(new Intent(action).setClass(app, MediaButtonIntentReceiver.class)
                .putExtra(EXTRA_KEY_EVENT, new KeyEvent(key, KEYCODE_MEDIA_PLAY_PAUSE)), null);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void onlyKeyDownMediaButtonTogglesARunningPlayer() {
        assertNull(send(ACTION_MEDIA_BUTTON, ACTION_DOWN));
        // With the service created, a key-down can now reach it. An up event, or another action
        // with a down event, still starts nothing.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        assertNull(send(ACTION_MEDIA_BUTTON, ACTION_UP));
        assertNull(send(ACTION_SCREEN_ON, ACTION_DOWN));
        assertEquals("action.ACTION_TOGGLE", send(ACTION_MEDIA_BUTTON, ACTION_DOWN).getAction());
        service.destroy();
    }
}
