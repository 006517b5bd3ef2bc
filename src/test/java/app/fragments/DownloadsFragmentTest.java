/*
 * Robolectric tests for the downloads screen. open resets the AdConfig statics, runs async tasks
 * inline, and builds a DownloadActivity. The first test saves three songs but creates files for
 * only two, then expects two rows, a case-blind search and a tap that plays the right file. The
 * second test checks the empty-state button and a sleep timer that ends in a stop action.
 */
package app.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.*;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvoria.utils.*;
import com.telvoria.xurshid_rasulov.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.music.items.Song;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private DownloadActivity open() {
        // Runs AsyncTask work on the calling thread, so loading finishes before setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // An empty playlistCategory makes the first tap rebuild the playlist, and a zero
        // clickCounter starts ad pacing fresh.
        AdConfig.playlistCategory = "";
        AdConfig.clickCounter = 0;
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listsSearchesAndPlaysDownloads() throws Exception {
        File dir = new File(app.getExternalFilesDir(""), app.getString(R.string.app_name) + "/temp");
        dir.mkdirs();
        for (String id : new String[]{"a1", "b2", "c3"}) {
            // Each song is parsed from lenient JSON with only an id and a title; b2's file is
            // named x rather than sb2, so b2 has no file of its own.
            new StorageHelper(app).addDownloadedSong(new Gson().fromJson("{id:" + id + ",title:" + id + "}", Song.class));
            new File(dir, id.equals("b2") ? "x" : "s" + id).createNewFile();
        }
        DownloadActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_song_by_cat);
        // Only a1 and c3 have their s<id> files, so two rows are expected.
        assertEquals(2, list.getAdapter().getItemCount());
        // Child views exist for getChildAt only after measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.tv_song_title)).getText().toString();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_search).getActionView();
        search.setIconified(false);
        // The upper-case query checks that matching ignores case; the loop polls up to 400 times,
        // 5 ms apart, until one row remains.
        search.setQuery(second.toUpperCase(), false);
        for (int i = 0; i < 400 && list.getAdapter().getItemCount() > 1; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The played entry must point at temp/s<title>, the file of the row that was left after
        // filtering.
        assertEquals(new File(dir, "s" + second).getPath(), AdConfig.playlist.get(AdConfig.playPosition).getPath());
        assertEquals("action.ACTION_PLAY", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void emptyStateAndTimer() {
        DownloadActivity activity = open();
        // With no downloads the empty state shows, and its music-library button must open
        // OfflineMusicActivity.
        activity.findViewById(R.id.btn_empty_music_lib).performClick();
        assertEquals(OfflineMusicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Picks the first timer option; after 15 idle minutes the stop action must reach the
        // service.
        shadowOf(activity).clickMenuItem(R.id.menu_timer);
        ((AlertDialog) activity.activeDialog).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertEquals("action.ACTION_STOP", shadowOf(app).getNextStartedService().getAction());
    }
}
