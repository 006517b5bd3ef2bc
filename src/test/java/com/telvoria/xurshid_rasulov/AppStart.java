/*
 * Runs the app against BackendServer and prints every visible text, by walking the decor view tree
 * of the activity and of each dialog still showing. It then renders the activity's root view into
 * a PNG. ApiClient.baseUrl is pointed at the server before MainActivity is built.
 */
package com.telvoria.xurshid_rasulov;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import app.core.network.ApiClient;
import backend.BackendServer;

/**
 * The README's start command: starts the backend stand-in on a free port, launches MainActivity on
 * Robolectric (the app's host on these machines), prints the texts on screen and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, which start returns. The address ends in a
        // slash, like the default base that the settings test restores.
        ApiClient.baseUrl = "http://127.0.0.1:" + BackendServer.start(0) + "/";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds in all. Each round moves the paused looper's clock on by 100 ms and also
        // sleeps in real time, so that replies handled on the server's threads can arrive before
        // the next idle.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("--- on screen ---\n");
        texts(root, out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("--- dialog ---\n");
                texts(dialog.getWindow().getDecorView(), out);
            }
        }
        System.out.println(out);
        // The bitmap takes the laid-out size of the decor view, set by the w360dp-h640dp
        // qualifier, and NATIVE graphics mode makes draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // folders.
        try (FileOutputStream file = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Depth-first in child order. An invisible or gone view skips its whole subtree, and empty
     * texts are left out.
     */
    private void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
