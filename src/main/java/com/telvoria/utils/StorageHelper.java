/*
 * Persists downloaded songs as one JSON array string in the "storage" preferences file, reading
 * and rewriting the whole list on each change.
 */
package com.telvoria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.music.items.Song;

/**
 * Keeps the list of downloaded songs; their files live under
 * getExternalFilesDir("")/app_name/temp with the song id in the file name.
 */
public class StorageHelper {
    private static final String KEY_DOWNLOADS = "downloaded_songs";
    private final SharedPreferences preferences;

    public StorageHelper(Context context) {
        preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public ArrayList<Song> getDownloadedSongs() {
        // Returns a fresh list on each call; with nothing saved yet, the "[]" default yields an
        // empty list.
        ArrayList<Song> songs = new Gson().fromJson(preferences.getString(KEY_DOWNLOADS, "[]"),
                new TypeToken<ArrayList<Song>>() {
                }.getType());
        return songs;
    }

    public void addDownloadedSong(Song song) {
        ArrayList<Song> songs = getDownloadedSongs();
        for (Song saved : songs) {
            // A song whose id is already listed is skipped, so its stored path stays the first one
            // recorded.
            if (saved.getId().equals(song.getId())) {
                return;
            }
        }
        songs.add(song);
        preferences.edit().putString(KEY_DOWNLOADS, new Gson().toJson(songs)).apply();
    }
}
