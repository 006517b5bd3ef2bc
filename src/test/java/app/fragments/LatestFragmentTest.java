package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoria.utils.StorageHelper;
import com.telvoria.xurshid_rasulov.BaseActivity;
import com.telvoria.xurshid_rasulov.DownloadActivity;
import com.telvoria.xurshid_rasulov.OfflineMusicActivity;
import com.telvoria.xurshid_rasulov.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.core.network.ApiClient;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LatestFragmentTest {
    private BaseActivity activity;

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private void open(int port) {
        ApiClient.baseUrl = "http://127.0.0.1:" + port + "/";
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new LatestFragment()).commitNow();
        list().getLayoutParams().height = 20000;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_latest);
    }

    /* the titles of the rows, once there are n */
    private String rows(int n) throws InterruptedException {
        until(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == n && list().getChildCount() == n);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++) {
            rows.append(((TextView) list().getChildAt(i).findViewById(R.id.tv_song_title)).getText()).append(',');
        }
        return rows.toString();
    }

    private String empty() {
        TextView message = activity.findViewById(R.id.tv_empty_msg);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void pagesOfPlayableSongsAreListedAndSearched() throws Exception {
        open(BackendServer.start(0));
        // page 1 and 2 (song 103 is an MP3 and this device has no MP3 decoder), then the empty page 3
        assertEquals("Bahor,Sevgi,Yor-yor,Toshkent,Kuz,Samarqand,", rows(6));
        assertEquals(View.VISIBLE, list().getVisibility());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        until(() -> toolbar.getMenu().findItem(R.id.menu_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        search.setIconified(false);
        search.setQuery("KU", false);
        until(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Kuz,", rows(1));
    }

    @Test
    public void anMp3IsListedWhereTheDeviceDecodesMp3() throws Exception {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44100, 2)).build()).build());
        open(BackendServer.start(0));
        assertEquals("Bahor,Sevgi,Onajon,Yor-yor,Toshkent,Kuz,Samarqand,", rows(7));
    }

    @Test
    public void emptyServerErrorAndOfflineStatesOfferTheirWaysOut() throws Exception {
        File data = File.createTempFile("backend", ".json");
        Files.write(data.toPath(), new String(Files.readAllBytes(new File(BackendServer.DATA).toPath()))
                .replaceAll("(?s)\"all_songs\": \\[.*?]", "\"all_songs\": []").getBytes());
        open(BackendServer.start(data, 0));
        until(() -> empty().equals(activity.getString(R.string.err_no_songs_found)));

        ServerSocket closed = new ServerSocket(0);
        closed.close();
        open(closed.getLocalPort());
        until(() -> empty().equals(activity.getString(R.string.err_server)));
        ApiClient.baseUrl = "http://127.0.0.1:" + BackendServer.start(0) + "/";
        activity.findViewById(R.id.btn_empty_try).performClick();
        assertEquals(6, rows(6).split(",").length);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        open(BackendServer.start(0));
        assertEquals(activity.getString(R.string.err_internet_not_conn), empty());
        activity.findViewById(R.id.btn_empty_downloads).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_empty_music_lib).performClick();
        assertEquals(OfflineMusicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void songOptionDownloadsTheSongForTheDownloadsList() throws Exception {
        open(BackendServer.start(0));
        rows(6);
        list().getChildAt(1).findViewById(R.id.btn_song_option).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        StorageHelper storage = new StorageHelper(activity);
        until(() -> storage.getDownloadedSongs().size() == 1);
        File file = new File(storage.getDownloadedSongs().get(0).getPath());
        assertEquals(new File(activity.getExternalFilesDir(""), activity.getString(R.string.app_name) + "/temp/102.wav"), file);
        assertEquals("RIFF", new String(Files.readAllBytes(file.toPath()), 0, 4));
    }
}
