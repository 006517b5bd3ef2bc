/*
 * Reuses DownloadAdapter's song rows and adds a visible option button that passes the row's song
 * to the listener.
 */
package app.music.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.music.interfaces.SongClickListener;
import app.music.items.Song;

/**
 * Online song list: the download list's rows plus an option button.
 */
public class LatestAdapter extends DownloadAdapter {

    public LatestAdapter(Context context, ArrayList<Song> songs, SongClickListener listener, String type) {
        super(context, songs, listener, type);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the same shown list the base class bound from, so the button gets this row's song
        // even while filtered.
        Song song = getSong(position);
        holder.option.setVisibility(View.VISIBLE);
        holder.option.setOnClickListener(v -> listener.onSongOption(song));
    }
}
