/*
 * Lists the device's music and hands a tapped song to PlayerService. onCreate queries the media
 * store for rows flagged as music, sorted by title, fills songs, and shows them through a
 * DownloadAdapter. A tap first loads songs into the shared AdConfig playlist if another category
 * owns it, then records the position and calls AdManager.triggerAd. Once the ad step ends,
 * triggerAd calls the click listener set here, which starts PlayerService with the play action.
 * PlayerService then reads the same AdConfig playlist and position.
 */
package com.telvoria.xurshid_rasulov;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoria.utils.AdConfig;
import com.telvoria.utils.AdManager;

import java.util.ArrayList;

import app.music.adapters.DownloadAdapter;
import app.music.interfaces.SongClickListener;
import app.music.items.Song;

/**
 * The device's music library; a chosen song plays from its file.
 */
public class OfflineMusicActivity extends BaseActivity {
    /**
     * Marks the shared playlist as holding this screen's songs, and is also passed to the adapter.
     */
    private final String category = "offline";
    private final ArrayList<Song> songs = new ArrayList<>();
    private final AdManager adManager = new AdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_song_by_cat, findViewById(R.id.content_frame));
        getSupportActionBar().setTitle(R.string.music_library);
        // The list is filled synchronously in onCreate, so the progress bar is hidden at once.
        findViewById(R.id.pb_song_by_cat).setVisibility(View.GONE);
        // The position and action are ignored because PlayerService reads AdConfig.playPosition
        // itself.
        adManager.setClickListener((position, action) ->
                startService(new Intent(this, PlayerService.class).setAction("action.ACTION_PLAY")));
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA};
        // Try-with-resources closes the cursor, and the null check in the loop covers a query that
        // returns no cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the columns array: id, title, artist, then the file path.
                songs.add(new Song(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        RecyclerView list = findViewById(R.id.rv_song_by_cat);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new DownloadAdapter(this, songs, new SongClickListener() {
            @Override
            public void onClick(int position) {
                // With isOnline false, PlayerService plays each song's path instead of its URL.
                AdConfig.isOnline = false;
                // The playlist is refilled only when another category holds it, so a second tap
                // here keeps the list and just moves the position; isNewPlaylist flags the swap.
                if (!AdConfig.playlistCategory.equals(category)) {
                    AdConfig.playlist.clear();
                    AdConfig.playlist.addAll(songs);
                    AdConfig.playlistCategory = category;
                    AdConfig.isNewPlaylist = true;
                }
                AdConfig.playPosition = position;
                // An empty action is passed, which the listener above ignores.
                adManager.triggerAd(OfflineMusicActivity.this, position, "");
            }

            @Override
            public void onDismiss() {
            }
        }, category));
        prepareStartup();
        finishStartup();
    }
}
