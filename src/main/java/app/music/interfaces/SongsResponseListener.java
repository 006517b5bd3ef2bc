/*
 * Start and result callbacks for a song-list request made by SongListTask.
 */
package app.music.interfaces;

import java.util.ArrayList;

import app.music.items.Song;

public interface SongsResponseListener {
    void onStart();

    void onResult(String status, String state, String message, ArrayList<Song> songs);
}
