package com.telvoria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telvoria.xurshid_rasulov.BaseActivity;
import com.telvoria.xurshid_rasulov.R;

public class ScreenHelper {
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
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish()));
    }

    public void showUpdateAlert(String info) {
        show(new AlertDialog.Builder(context).setMessage(info).setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())))));
    }

    private void show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.show();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).activeDialog = dialog;
        }
    }
}
