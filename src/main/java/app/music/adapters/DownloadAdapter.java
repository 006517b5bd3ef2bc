/*
 * Shows songs as rows with title, artist and artwork, and narrows them with a text filter. Two
 * lists are kept: songs, the full list the caller passed, and shown, the rows on screen, which
 * starts as that same list object. The filter builds a new shown list on a worker thread and swaps
 * it in on the main thread, while a click always maps back to an index in the full list.
 */
package app.music.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvoria.xurshid_rasulov.R;

import java.util.ArrayList;
import java.util.Locale;

import app.music.interfaces.SongClickListener;
import app.music.items.Song;

/**
 * Song list; a click reports the song's position in the list given to the adapter, also while filtered.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.Holder> implements Filterable {
    protected final Context context;
    protected final SongClickListener listener;
    private final ArrayList<Song> songs;
    private ArrayList<Song> shown;

    public DownloadAdapter(Context context, ArrayList<Song> songs, SongClickListener listener, String type) {
        this.context = context;
        this.songs = songs;
        // Same object as songs until a filter with a non-empty query runs.
        this.shown = songs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Song song = shown.get(position);
        holder.title.setText(song.getTitle());
        holder.artist.setText(song.getArtist());
        // Loads through the application context, so the image request is not tied to the screen's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(song.getImage()).centerCrop().placeholder(R.drawable.placeholder).into(holder.image);
        // Example: a filter leaves two rows out of ten songs; tapping the second, whose song sits
        // at index 7 of the full list, reports 7.
        holder.itemView.setOnClickListener(v -> listener.onClick(songs.indexOf(song)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    protected Song getSong(int position) {
        return shown.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                String text = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                ArrayList<Song> found = new ArrayList<>();
                // Iterates a snapshot of the full list, because this runs on the filter's worker
                // thread.
                for (Song song : new ArrayList<>(songs)) {
                    // Matches a lowercase substring of "title artist", so the query "beat" finds a
                    // song titled "Beats".
                    if ((song.getTitle() + " " + song.getArtist()).toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(song);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty or null query hands back the full list object itself rather than the
                // copy.
                results.values = text.isEmpty() ? songs : found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                shown = (ArrayList<Song>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView artist;
        final ImageView image;
        final View option;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_song_title);
            artist = view.findViewById(R.id.tv_song_artist);
            image = view.findViewById(R.id.iv_song);
            option = view.findViewById(R.id.btn_song_option);
        }
    }
}
