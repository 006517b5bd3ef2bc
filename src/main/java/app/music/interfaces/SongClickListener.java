/*
 * Row callbacks; onSongOption is optional, with an empty default body.
 */
package app.music.interfaces;

import app.music.items.Song;

public interface SongClickListener {
    void onClick(int position);

    void onDismiss();

    default void onSongOption(Song song) {
    }
}
