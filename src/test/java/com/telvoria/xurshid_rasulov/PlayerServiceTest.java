package com.telvoria.xurshid_rasulov;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvoria.utils.AdConfig;
import com.telvoria.utils.EventBusHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import app.music.items.EqualizerEvent;
import app.music.items.Song;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private MediaPlayer player;
    private final ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class);

    private void send(String action) {
        service.withIntent(new Intent(action)).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheChosenSongOnlineOrDownloadedTogglesAndStops() {
        String url = "http://localhost/b.mp3", path = "/files/temp/b.mp3";
        for (String source : new String[]{url, path}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(9000, 0));
        }
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        Gson gson = new Gson();
        AdConfig.playlist = new ArrayList<>(Arrays.asList(gson.fromJson("{id:'a'}", Song.class),
                gson.fromJson("{id:'b',url:'" + url + "'}", Song.class)));
        AdConfig.playlist.get(1).setPath(path);
        AdConfig.playPosition = 1;
        AdConfig.isOnline = true;
        service.create();
        send("action.ACTION_PLAY");
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        AdConfig.isOnline = false;
        send("action.ACTION_PLAY");
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        EventBusHolder.getBus().removeStickyEvent(EqualizerEvent.class);
        send("action.ACTION_TOGGLE");
        assertFalse(player.isPlaying() || PlayerService.exoPlayer.getPlayWhenReady());
        assertNotNull(EventBusHolder.getBus().getStickyEvent(EqualizerEvent.class));
        send("action.ACTION_TOGGLE");
        assertTrue(player.isPlaying());

        send("action.ACTION_STOP");
        assertFalse(player.isPlaying());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertNull(PlayerService.getInstance());
    }
}
