/*
 * Base screen that wires the toolbar to the drawer, finds the navigation and sliding panel views,
 * and keeps a now-playing label in step with playback. finishStartup fills the label once. After
 * that, each EqualizerEvent refreshes it, but only once prepareStartup has registered the screen
 * on the bus. StartupHelper fixes the startup order, and the sleep timer schedules a stop request
 * to PlayerService on a handler shared by every instance.
 */
package com.telvoria.xurshid_rasulov;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telvoria.utils.AdConfig;
import com.telvoria.utils.EventBusHolder;

import app.music.items.EqualizerEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: toolbar, drawer, content frame and the now-playing panel.
 */
public class BaseActivity extends AppCompatActivity {

    static final int[] TIMER_MINUTES = {15, 30, 60};
    /**
     * Static and shared, so choosing a timer on any screen replaces one set on another screen.
     */
    static final Handler timerHandler = new Handler(Looper.getMainLooper());

    public NavigationView navigationView;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * The last dialog shown by this screen or by a ScreenHelper bound to it.
     */
    public Dialog activeDialog;
    public StartupHelper startupHelper = new StartupHelper();
    private TextView nowPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open, R.string.close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        slidingPanel = findViewById(R.id.slidingPanel);
        nowPlaying = findViewById(R.id.tv_now_playing);
        findViewById(R.id.btn_toggle).setOnClickListener(v -> {
            // The toggle request is sent only while a PlayerService instance exists, so this
            // button never starts the service.
            if (PlayerService.getInstance() != null) {
                startService(new Intent(this, PlayerService.class).setAction("action.ACTION_TOGGLE"));
            }
        });
    }

    /* asks for what the app needs; screens that need permissions override it */
    public Boolean checkPermissions() {
        return true;
    }

    public void prepareStartup() {
        EventBusHolder.getBus().register(this);
    }

    public void finishStartup() {
        // Refreshes the label from the current state without waiting for the next playback event.
        onPlaybackChange(null);
    }

    @Override
    protected void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        super.onDestroy();
    }

    /* the panel names the song in play */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackChange(EqualizerEvent event) {
        // The size check guards the playlist read, so an out-of-range position clears the label
        // instead of throwing.
        if (PlayerService.getInstance() != null && AdConfig.playPosition < AdConfig.playlist.size()) {
            nowPlaying.setText(AdConfig.playlist.get(AdConfig.playPosition).getTitle());
        } else {
            nowPlaying.setText("");
        }
    }

    /* sleep timer: playback stops once the chosen minutes have passed */
    public void showTimer() {
        String[] items = new String[TIMER_MINUTES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(R.string.minutes, TIMER_MINUTES[i]);
        }
        activeDialog = new AlertDialog.Builder(this).setTitle(R.string.timer)
                .setItems(items, (dialog, which) -> {
                    // Drops any earlier pending stop before scheduling the new one.
                    timerHandler.removeCallbacksAndMessages(null);
                    // Example: picking 15 delays the stop by 15 * 60000 = 900000 ms.
                    timerHandler.postDelayed(() -> startService(new Intent(getApplicationContext(), PlayerService.class)
                            .setAction("action.ACTION_STOP")), TIMER_MINUTES[which] * 60000L);
                }).show();
    }

    public class StartupHelper {
        public void startWithoutCheck() {
            // Only asks for permissions; it neither registers for playback events nor refreshes
            // the label.
            checkPermissions();
        }

        /* startup once the build has been verified */
        public void startAfterCheck() {
            startWithoutCheck();
            prepareStartup();
            finishStartup();
        }
    }
}
