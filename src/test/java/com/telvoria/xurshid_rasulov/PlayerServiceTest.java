/*
 * Runs PlayerService through its start-command actions on Robolectric's ShadowMediaPlayer. It
 * checks playing state, the data source chosen for online and offline songs, equalizer events on
 * the EventBus, the stop sent when the main screen ends, and the now-playing panel in
 * DownloadActivity. Songs come from the static AdConfig.playlist and playPosition, which the tests
 * fill before creating the service.
 */
package com.telvoria.xurshid_rasulov;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.google.gson.Gson;
import com.telvoria.utils.*;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.*;

import app.music.items.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    private final ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class);
    private MediaPlayer player;
    private int events;

    @Subscribe
    public void onEvent(EqualizerEvent event) {
        events++;
    }

    private void send(String action) {
        // Actions are sent as action.ACTION_ followed by the name, and the looper is idled so that
        // work posted by the service completes.
        service.withIntent(new Intent("action.ACTION_" + action)).startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playsTogglesAndStops() {
        // Every source reports a 9000 ms clip with no preparation delay, so playback can start
        // straight away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        // Keeps the last MediaPlayer created, so player is the one made for the latest play.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        Song song = new Gson().fromJson("{url:'http://localhost/b'}", Song.class);
        song.setPath("/b");
        AdConfig.playlist = new ArrayList<>(List.of(new Song(), song));
        AdConfig.playPosition = 1;
        EventBusHolder.getBus().register(this);
        service.create();
        // The URL is expected when online and the local path when offline. isOnline is true only
        // for the URL, because /b has length 2.
        for (String source : new String[]{"http://localhost/b", "/b"}) {
            AdConfig.isOnline = source.length() > 2;
            send("PLAY");
            assertTrue(player.isPlaying());
            assertEquals(DataSource.toDataSource(source), shadowOf(player).getDataSource());
        }
        send("TOGGLE");
        assertFalse(player.isPlaying());
        // By the first pause, three equalizer events have reached onEvent.
        assertEquals(3, events);
        send("TOGGLE");
        assertTrue(player.isPlaying());
        send("STOP");
        assertFalse(player.isPlaying());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        EventBusHolder.getBus().unregister(this);
    }

    @Test
    public void mainScreenEndStopsOnlyAPausedPlayer() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        service.create();
        // Each round toggles once more. After the first round, ending MainActivity starts no
        // service. After the second, it starts the service with action.ACTION_STOP.
        for (String stop : new String[]{null, "action.ACTION_STOP"}) {
            send("TOGGLE");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Services started while MainActivity was being set up are cleared, so that only what
            // destroy starts is seen.
            app.clearStartedServices();
            main.destroy();
            Intent next = app.getNextStartedService();
            assertEquals(stop, next == null ? null : next.getAction());
        }
        service.destroy();
    }

    @Test
    public void panelNamesTheSongInPlayAndTogglesIt() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        AdConfig.playlist = new ArrayList<>(List.of(new Song("1", "Bahor", "X", "/b")));
        AdConfig.playPosition = 0;
        AdConfig.isOnline = false;
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        service.create();
        send("PLAY");
        assertEquals("Bahor", ((android.widget.TextView) activity.findViewById(R.id.tv_now_playing)).getText().toString());
        // The panel button does not toggle the player itself. It starts the service with the
        // toggle action.
        activity.findViewById(R.id.btn_toggle).performClick();
        assertEquals("action.ACTION_TOGGLE", shadowOf(activity).getNextStartedService().getAction());
        service.destroy();
    }
}
