/*
 * Handles media-button broadcasts by sending action.ACTION_TOGGLE to PlayerService on each
 * key-down, but only while a PlayerService instance exists. A toast appears for every broadcast
 * received, before the action is checked.
 */
package com.telvoria.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import com.telvoria.xurshid_rasulov.PlayerService;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Received!", Toast.LENGTH_SHORT).show();
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }
        // Only ACTION_DOWN is acted on, so a press-and-release pair toggles once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (PlayerService.getInstance() != null) {
                Intent pauseIntent = new Intent(context, PlayerService.class);
                pauseIntent.setAction("action.ACTION_TOGGLE");
                context.startService(pauseIntent);
            }
        }
        // Reached only for media-button intents that carry a key event; in an ordered broadcast it
        // stops lower-priority receivers, even when no service was running.
        abortBroadcast();
    }
}
