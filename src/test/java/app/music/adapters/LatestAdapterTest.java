package app.music.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.music.interfaces.SongClickListener;
import app.music.items.Song;

@RunWith(RobolectricTestRunner.class)
public class LatestAdapterTest {
    private final ArrayList<Object> picked = new ArrayList<>();

    @Test
    public void filteredRowsReportTheirPositionInTheGivenListAndOptions() throws Exception {
        Gson gson = new Gson();
        ArrayList<Song> songs = new ArrayList<>(Arrays.asList(gson.fromJson("{title:'Alpha',artist:'X'}", Song.class),
                gson.fromJson("{title:'Beta',artist:'Y'}", Song.class)));
        LatestAdapter adapter = new LatestAdapter(RuntimeEnvironment.getApplication(), songs, new SongClickListener() {
            public void onClick(int position) {
                picked.add(position);
            }

            public void onDismiss() {
            }

            public void onSongOption(Song song) {
                picked.add(song);
            }
        }, "");
        adapter.getFilter().filter("bET");
        for (int i = 0; i < 400 && adapter.getItemCount() != 1; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DownloadAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Beta", holder.title.getText().toString());
        holder.itemView.performClick();
        holder.option.performClick();
        assertEquals(Arrays.asList(1, songs.get(1)), picked);
    }
}
