/*
 * Shows the songs whose downloaded files are present in the app's external temp folder, with
 * search filtering and tap-to-play. onCreateView builds the list views and starts LoadSongsTask,
 * which clears the list and shows the progress bar on the main thread, matches folder files
 * against the stored download records in the background, then binds DownloadAdapter and picks list
 * or empty view if the fragment is still attached. A tap copies this list into the shared AdConfig
 * playlist when another category was current and hands off to AdManager, whose registered click
 * listener starts PlayerService with the play action. Event bus registration spans onStart to
 * onStop, so equalizer events refresh the rows only in that period.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvoria.utils.AdConfig;
import com.telvoria.utils.AdManager;
import com.telvoria.utils.DeviceInfo;
import com.telvoria.utils.EventBusHolder;
import com.telvoria.utils.ScreenHelper;
import com.telvoria.utils.StorageHelper;
import com.telvoria.xurshid_rasulov.BaseActivity;
import com.telvoria.xurshid_rasulov.OfflineMusicActivity;
import com.telvoria.xurshid_rasulov.PlayerService;
import com.telvoria.xurshid_rasulov.R;

import app.music.adapters.DownloadAdapter;
import app.ads.listeners.ClickListener;
import app.music.interfaces.SongClickListener;
import app.music.items.EqualizerEvent;
import app.music.items.Song;

import androidx.core.view.MenuItemCompat;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadsFragment extends Fragment {


    private FrameLayout emptyView;
    private RecyclerView recyclerView;
    private CircularProgressBar progressBar;
    private String emptyMessage = "";
    /**
     * Tag written to AdConfig.playlistCategory when this list becomes the playlist; a tap rebuilds
     * the shared playlist only while the stored tag differs from it.
     */
    private String category = "download";
    /**
     * Filled on the background thread by loadOfflineSongs and read on the main thread once
     * onPostExecute runs; taps copy it into AdConfig.playlist.
     */
    private ArrayList<Song> songs;
    private StorageHelper storageHelper;
    private DownloadAdapter adapter;
    private AdManager adManager;


    // fragment creation ...
    //*********************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_song_by_cat, container, false);
        storageHelper = new StorageHelper(getActivity());
        adManager = new AdManager();
        // Ignores both arguments and asks PlayerService to start playback with the play action.
        adManager.setClickListener(new ClickListener() {
            @Override
            public void onClick(int i, String action) {
                Intent intent = new Intent(getActivity(), PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                getActivity().startService(intent);
            }
        });
        new ScreenHelper(getActivity());
        // The only message this screen shows: it never loads from the network, so an empty list
        // means no file matched or the scan failed.
        emptyMessage = getString(R.string.err_no_songs_found);
        songs = new ArrayList<>();
        progressBar = view.findViewById(R.id.pb_song_by_cat);
        emptyView = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv_song_by_cat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The load starts before the options menu exists, which is why the query listener checks
        // for a null adapter.
        new LoadSongsTask().execute();
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new DeviceInfo(getActivity());
    }

    // menu, search and view controls ...
    //*********************************************************************************************

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items left by the host or another fragment; the timer item is
        // present only when AdConfig.isTimerEnabled is set.
        menu.clear();
        if (AdConfig.isTimerEnabled) {
            inflater.inflate(R.menu.menu_search, menu);
        } else {
            inflater.inflate(R.menu.menu_search_without_timer, menu);
        }
        // The collapse flag lets the search field fold back into an icon, the state the query
        // listener checks with isIconified.
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Timer handling is delegated to the host, which must be a BaseActivity for the cast; the
        // selection still falls through to super.
        if (id == R.id.menu_timer) {
            ((BaseActivity) getActivity()).showTimer();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created with the fragment but reads searchView only on text changes, after
     * onCreateOptionsMenu has assigned it.
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to SearchView itself; filtering already
            // happens on each change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Filters only while the search field is expanded and the adapter exists; returning
            // true marks every change as handled even when nothing was filtered.
            if (adapter != null && !searchView.isIconified()) {
                adapter.getFilter().filter(newText);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    private SearchView searchView;

    // songs loading, adapter and list updating ...
    //*********************************************************************************************

    class LoadSongsTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so only the progress bar shows while
            // files are scanned.
            songs.clear();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            loadOfflineSongs();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A null activity means the fragment was detached during the scan; the result is then
            // not bound, since binding needs the activity and its context.
            if (getActivity() != null) {
                setupAdapter();
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void updateEmptyState() {
        // The empty layout is rebuilt on each call: old children are removed before a fresh one is
        // added, so repeated calls never stack messages. Retry and downloads buttons are hidden
        // because this already is the downloads list; only the music library button stays active.
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, then attached by addView, which gives it emptyView's
            // layout params.
            @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.layout_err_nodata, null);
            TextView textView = view.findViewById(R.id.tv_empty_msg);
            textView.setText(emptyMessage);
            view.findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            view.findViewById(R.id.btn_empty_downloads).setVisibility(View.GONE);
            view.findViewById(R.id.btn_empty_music_lib).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OfflineMusicActivity.class);
                    startActivity(intent);
                }
            });
            emptyView.addView(view);
        }
    }

    // bind songs with the list ...
    //*********************************************************************************************

    private void setupAdapter() {
        adapter = new DownloadAdapter(getActivity(), songs, new SongClickListener() {
            @Override
            public void onClick(int position) {
                // Marks playback as offline. Example: after playing from LatestFragment, whose
                // category is "", a tap here sees "" differ from "download", replaces
                // AdConfig.playlist with this list and sets isNewPlaylist; a second tap here only
                // updates playPosition.
                AdConfig.isOnline = false;
                if (!AdConfig.playlistCategory.equals(category)) {
                    AdConfig.playlist.clear();
                    AdConfig.playlist.addAll(songs);
                    AdConfig.playlistCategory = category;
                    AdConfig.isNewPlaylist = true;
                }
                AdConfig.playPosition = position;
                adManager.triggerAd(getActivity(), position, "");
            }

            @Override
            public void onDismiss() {

            }
        }, "downloads");
        recyclerView.setAdapter(adapter);
        // Visibility is decided after the adapter is set, from the size of songs at that moment.
        updateEmptyState();
    }

    // get songs from downloaded list ...
    //*********************************************************************************************

    private void loadOfflineSongs() {
        try {
            // For each folder file, the first stored record whose id occurs anywhere in the file
            // name gets the file's absolute path and is appended; the break stops one file from
            // adding several records.
            ArrayList<Song> savedSongs = storageHelper.getDownloadedSongs();
            File[] files = (new File(getActivity().getExternalFilesDir("") + File.separator +
                    getString(R.string.app_name) + File.separator + "temp")).listFiles();
            // listFiles returns null when the folder is missing or unreadable, leaving the list
            // empty so the empty view is shown.
            if (files != null) {
                for (File file : files) {
                    for (int i = 0; i < savedSongs.size(); i++) {
                        if (file.getName().contains(savedSongs.get(i).getId())) {
                            Song savedSong = savedSongs.get(i);
                            savedSong.setPath(file.getAbsolutePath());
                            songs.add(savedSong);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as getActivity returning null after detaching, ends the scan
            // keeping whatever was appended so far.
            e.printStackTrace();
        }
    }

    // update data changes on event broadcast ...
    //*********************************************************************************************

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(EqualizerEvent event) {
        // Sticky delivery means an event posted while this fragment was stopped still arrives on
        // the next register; removing it afterwards consumes it so it is handled once.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBusHolder.getBus().removeStickyEvent(event);
    }

    // lifecycle observation ...
    //*********************************************************************************************

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so each register has exactly one matching
        // unregister.
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getBus().unregister(this);
        super.onStop();
    }
}
