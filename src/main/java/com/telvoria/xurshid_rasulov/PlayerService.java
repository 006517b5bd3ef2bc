/*
 * Owns one player shared through a static field and plays from the AdConfig playlist on command.
 * onCreate publishes the instance and the player. Each start command plays the song at
 * playPosition (URL when online, file path otherwise), flips play and pause, or stops the service.
 * Every outcome except stop posts a sticky EqualizerEvent. onDestroy releases the player, clears
 * both statics and posts one more event.
 */
package com.telvoria.xurshid_rasulov;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvoria.utils.AdConfig;
import com.telvoria.utils.EventBusHolder;

import app.music.items.EqualizerEvent;
import app.music.items.Song;

/**
 * Plays AdConfig.playlist at AdConfig.playPosition; the lists and the panel follow EqualizerEvent.
 */
public class PlayerService extends Service {
    /**
     * Read directly from other classes; null before onCreate and after onDestroy.
     */
    public static SimpleExoPlayer exoPlayer;
    private static PlayerService instance;

    public static PlayerService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        exoPlayer = new SimpleExoPlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent becomes "", and a null action becomes "null" through String.valueOf;
        // neither matches a branch, so only the event is posted.
        String action = intent == null ? "" : String.valueOf(intent.getAction());
        // A position out of range, such as -1 or any index into an empty playlist, skips playing
        // but still posts the event.
        if (action.equals("action.ACTION_PLAY") && AdConfig.playPosition >= 0
                && AdConfig.playPosition < AdConfig.playlist.size()) {
            Song song = AdConfig.playlist.get(AdConfig.playPosition);
            exoPlayer.play(AdConfig.isOnline ? song.getUrl() : song.getPath());
        } else if (action.equals("action.ACTION_TOGGLE")) {
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());
        } else if (action.equals("action.ACTION_STOP")) {
            exoPlayer.setPlayWhenReady(false);
            // Returns early without posting, because onDestroy posts the event once the player is
            // released.
            stopSelf();
            return START_NOT_STICKY;
        }
        EventBusHolder.getBus().postSticky(new EqualizerEvent());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        exoPlayer.release();
        exoPlayer = null;
        instance = null;
        EventBusHolder.getBus().postSticky(new EqualizerEvent());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
