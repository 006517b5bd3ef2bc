package com.telvoria.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.telvoria.xurshid_rasulov.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MediaButtonIntentReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent send(String action, int keyAction) {
        app.sendOrderedBroadcast(new Intent(action).setClass(app, MediaButtonIntentReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(keyAction, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)), null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void onlyKeyDownMediaButtonTogglesARunningPlayer() {
        assertNull(send(Intent.ACTION_MEDIA_BUTTON, KeyEvent.ACTION_DOWN));
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class).create();
        assertNull(send(Intent.ACTION_MEDIA_BUTTON, KeyEvent.ACTION_UP));
        assertNull(send(Intent.ACTION_SCREEN_ON, KeyEvent.ACTION_DOWN));
        assertEquals("action.ACTION_TOGGLE", send(Intent.ACTION_MEDIA_BUTTON, KeyEvent.ACTION_DOWN).getAction());
        service.destroy();
    }
}
