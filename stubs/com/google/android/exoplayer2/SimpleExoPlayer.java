// Stand-in for ExoPlayer's SimpleExoPlayer (not served): hands playback on to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;

public class SimpleExoPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playWhenReady;
    private boolean prepared;

    public SimpleExoPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        // Playback errors are swallowed here and only clear the play flags, while real ExoPlayer
        // reports playback errors to its listeners.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            playWhenReady = false;
            return true;
        });
    }

    /* loads a file path or URL and plays it once prepared */
    public void play(String uri) {
        mediaPlayer.reset();
        prepared = false;
        playWhenReady = true;
        try {
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            playWhenReady = false;
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (prepared && play) {
            mediaPlayer.start();
        } else if (prepared) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        mediaPlayer.release();
    }
}
