/*
 * Screen helpers bound to one Context: dialogs, a connectivity check, the verified flag, request
 * building and song downloads. Every dialog goes through show(), which records it as activeDialog
 * when the context is a BaseActivity. A download copies the song's URL into a partial file on a
 * worker thread and renames it into place. Back on the main thread it then either records the song
 * with StorageHelper or shows an error.
 */
package com.telvoria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvoria.xurshid_rasulov.BaseActivity;
import com.telvoria.xurshid_rasulov.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.music.items.Song;

public class ScreenHelper {
    /**
     * Shared with VerifyTask, which sets KEY_VERIFIED to true in this preferences file.
     */
    public static final String PREFS_VERIFY = "verification";
    public static final String KEY_VERIFIED = "verified";
    private final Context context;

    public ScreenHelper(Context context) {
        this.context = context;
    }

    public void applyWindowStyle(Window window) {
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.primary));
    }

    /* the divider above the bottom tabs is left out in landscape, where height is short */
    public boolean shouldHideView() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showMessage(String message) {
        show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.ok, null));
    }

    public void showDialog(String title, String message) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null));
    }

    /* an error that stops the app: its only button closes the screen */
    public void showErrorDialog(String title, String message) {
        // The button casts the context to Activity, so this needs an Activity context; back and
        // outside taps cannot dismiss the dialog.
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish()));
    }

    public void showUpdateAlert(String info) {
        // Not cancelable; its only button opens the app's store page, built from the package name.
        show(new AlertDialog.Builder(context).setMessage(info).setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())))));
    }

    /* until the licence server has accepted this install */
    public boolean isVerifyRequired() {
        // Defaults to false, so a fresh install reports that verification is still required.
        return !context.getSharedPreferences(PREFS_VERIFY, Context.MODE_PRIVATE).getBoolean(KEY_VERIFIED, false);
    }

    /* a signed request: the action, its page, the fields the action reads, the user and two extras */
    public JsonObject buildRequest(String action, int page, String f1, String f2, String f3, String f4,
                                   String f5, String f6, String f7, String f8, String f9, String f10,
                                   String f11, String f12, String f13, String userId, String extra,
                                   String attachment) {
        // Starts from whatever Gson serializes out of a new RequestSigner, then adds the action's
        // keys on top.
        JsonObject request = new Gson().toJsonTree(new RequestSigner()).getAsJsonObject();
        request.addProperty("action", action);
        request.addProperty("page", page);
        JsonArray fields = new JsonArray();
        // Keeps argument order: f1 becomes fields[0] and f13 becomes fields[12], so the array
        // always has 13 entries.
        for (String field : new String[]{f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13}) {
            fields.add(field);
        }
        request.add("fields", fields);
        request.addProperty("user_id", userId);
        request.addProperty("extra", extra);
        request.addProperty("attachment", attachment);
        return request;
    }

    public void openSongOption(Song song) {
        show(new AlertDialog.Builder(context).setTitle(song.getTitle())
                .setItems(new String[]{context.getString(R.string.download)}, (dialog, which) -> download(song)));
    }

    /* saves the song under <external files>/<app name>/temp/<id>.<ext> and records it for the downloads list */
    private void download(Song song) {
        File dir = new File(context.getExternalFilesDir(""), context.getString(R.string.app_name));
        // The partial file sits directly in dir, beside temp, and moves into temp only once it has
        // been fully written.
        File part = new File(dir, song.getId() + ".part");
        // Takes the URL's trailing extension: ".../track.mp3" gives ".mp3", so the file is
        // temp/<id>.mp3, while a URL without an extension leaves a bare id.
        File file = new File(dir, "temp" + File.separator + song.getId()
                + song.getUrl().replaceAll(".*?(\\.\\w+)?$", "$1"));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try (InputStream in = new URL(song.getUrl()).openStream()) {
                // Creates dir and dir/temp before the partial file is opened, since
                // FileOutputStream fails when its folder is missing.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // saved stays false if any earlier step throws or the rename itself fails.
                saved = part.renameTo(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a successful rename nothing is left to delete; otherwise this removes the
            // partial file.
            part.delete();
            boolean done = saved;
            // Posted to the main thread, where the error dialog has to be shown.
            main.post(() -> {
                if (done) {
                    song.setPath(file.getAbsolutePath());
                    new StorageHelper(context).addDownloadedSong(song);
                } else {
                    showMessage(context.getString(R.string.err_server));
                }
            });
        }).start();
    }

    private void show(AlertDialog.Builder builder) {
        // Only BaseActivity contexts remember the dialog; any other context just shows it.
        AlertDialog dialog = builder.show();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).activeDialog = dialog;
        }
    }
}
