/*
 * Hosts a DownloadsFragment under the downloads title string: it inflates the main content into
 * the base frame, swaps the fragment into its slot, then calls prepareStartup before
 * finishStartup.
 */
package com.telvoria.xurshid_rasulov;

import android.os.Bundle;

import app.fragments.DownloadsFragment;

public class DownloadActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.content_main, findViewById(R.id.content_frame));
        getSupportActionBar().setTitle(R.string.downloads);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new DownloadsFragment()).commit();
        prepareStartup();
        finishStartup();
    }
}
