/*
 * Robolectric tests for the latest-songs list against a local BackendServer. open points ApiClient
 * at a port and adds LatestFragment to a bare BaseActivity. until polls the main looper, and rows
 * waits for n laid-out rows and joins their titles. serve starts a server on an edited copy of the
 * data file so tests can force empty or broken responses. reset restores the base URL after each
 * test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoria.utils.StorageHelper;
import com.telvoria.xurshid_rasulov.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import app.core.network.ApiClient;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LatestFragmentTest {
    private BaseActivity activity;
    private RecyclerView list;

    /* idles the main looper until found is not null or false (<= ~10 s) */
    public static <T> T until(Callable<T> found) throws Exception {
        T value = null;
        // found is called before each idle, so a value that is ready at once skips idling; both
        // null and Boolean false mean not yet.
        for (int i = 0; i < 1000 && ((value = found.call()) == null || value.equals(false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the loop ran out without a value.
        assertTrue(value != null && !value.equals(false));
        return value;
    }

    @After
    public void reset() {
        ApiClient.baseUrl = "http://localhost:8080/";
    }

    /* the stand-in with its data edited (from, to; ' for ") */
    public static int serve(String... edits) throws Exception {
        // Edits run in order on the whole text, and each replaces every occurrence of its "from"
        // string.
        String db = new String(Files.readAllBytes(new File(BackendServer.DATA).toPath()));
        for (int i = 0; i < edits.length; i += 2) {
            db = db.replace(edits[i].replace('\'', '"'), edits[i + 1].replace('\'', '"'));
        }
        // The temp copy leaves the shared data file unchanged; port 0 lets the server choose a
        // free port, which start returns.
        File file = File.createTempFile("backend", ".json");
        Files.write(file.toPath(), db.getBytes());
        return BackendServer.start(file, 0);
    }

    private void open(int port) {
        ApiClient.baseUrl = "http://127.0.0.1:" + port + "/";
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new LatestFragment()).commitNow();
        list = activity.findViewById(R.id.rv_latest);
        // A tall fixed height lets every row lay out as a child, so getChildCount and getChildAt
        // see them all.
        list.getLayoutParams().height = 20000;
    }

    /* the rows' titles once there are n */
    private String rows(int n) throws Exception {
        until(() -> list.getChildCount() == n);
        String rows = "";
        for (int i = 0; i < n; i++) {
            rows += ((TextView) list.getChildAt(i).findViewById(R.id.tv_song_title)).getText() + ",";
        }
        return rows;
    }

    /**
     * Checks for null because the empty-state view may not exist yet while until polls.
     */
    private boolean shows(int message) {
        TextView text = activity.findViewById(R.id.tv_empty_msg);
        return text != null && text.getText().toString().equals(activity.getString(message));
    }

    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesOfPlayableSongsAreListedAndSearched() throws Exception {
        open(BackendServer.start(0));
        // pages 1, 2, empty 3; song 103 is an MP3 (no decoder here)
        assertEquals("Bahor,Sevgi,Yor-yor,Toshkent,Kuz,Samarqand,", rows(6));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // until also waits for the search item, which exists only once the toolbar menu is built.
        SearchView search = (SearchView) until(() -> toolbar.getMenu().findItem(R.id.menu_search)).getActionView();
        search.setIconified(false);
        // The upper-case "KU" must still match Kuz, so filtering ignores case.
        search.setQuery("KU", false);
        assertEquals("Kuz,", rows(1));
    }

    @Test
    public void mp3sShowWhereTheDeviceDecodesThem() throws Exception {
        // Registering an audio/mpeg decoder makes the MP3 song playable, so Onajon appears third
        // among seven rows.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2)).build()).build());
        open(BackendServer.start(0));
        assertEquals("Bahor,Sevgi,Onajon,Yor-yor,Toshkent,Kuz,Samarqand,", rows(7));
    }

    @Test
    public void emptyErrorAndOfflineStatesOfferWaysOut() throws Exception {
        // The first edit leaves all_songs empty and moves its items under old, which gives the
        // no-songs message; the second renames every all_songs key to x, which gives the server
        // error.
        open(serve("'all_songs': [", "'all_songs': [], 'old': ["));
        until(() -> shows(R.string.err_no_songs_found));
        open(serve("all_songs", "x"));
        until(() -> shows(R.string.err_server));
        // Retrying against an unedited server must bring back all six rows.
        ApiClient.baseUrl = "http://127.0.0.1:" + BackendServer.start(0) + "/";
        activity.findViewById(R.id.btn_empty_try).performClick();
        rows(6);

        // With no active network, the no-internet message must show, and its two buttons must open
        // the downloads and music-library screens.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(BackendServer.start(0));
        assertTrue(shows(R.string.err_internet_not_conn));
        activity.findViewById(R.id.btn_empty_downloads).performClick();
        assertEquals(DownloadActivity.class.getName(), started());
        activity.findViewById(R.id.btn_empty_music_lib).performClick();
        assertEquals(OfflineMusicActivity.class.getName(), started());
    }

    @Test
    public void songOptionDownloadsForTheDownloadsList() throws Exception {
        open(BackendServer.start(0));
        rows(6);
        // Opens the option menu on the second row; its first item starts a download.
        list.getChildAt(1).findViewById(R.id.btn_song_option).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        StorageHelper storage = new StorageHelper(activity);
        until(() -> storage.getDownloadedSongs().size() == 1);
        File file = new File(storage.getDownloadedSongs().get(0).getPath());
        // The saved file must be temp/102.wav under the app folder, and its bytes must begin with
        // "RIFF".
        assertEquals(new File(activity.getExternalFilesDir(""), activity.getString(R.string.app_name) + "/temp/102.wav"), file);
        assertEquals("RIFF", new String(Files.readAllBytes(file.toPath()), 0, 4));
    }
}
