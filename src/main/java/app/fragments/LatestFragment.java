/*
 * Shows the server's song list page by page, keeps only songs whose type appears in DeviceInfo's
 * types, and plays a tapped song through the shared AdConfig playlist. loadSongs requests the
 * current page through SongListTask; its listener appends the filtered songs, advances page, and
 * either builds LatestAdapter on the first result or notifies it on later ones. The scroll
 * listener triggers further pages, with loading preventing overlapping requests and noMoreSongs
 * stopping them after an empty page. The empty view offers retry, downloads and the offline
 * library, and event bus registration spans onStart to onStop so equalizer events refresh the
 * rows.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.telvoria.utils.EndlessScrollListener;
import com.telvoria.utils.EventBusHolder;
import com.telvoria.utils.ScreenHelper;
import com.telvoria.xurshid_rasulov.BaseActivity;
import com.telvoria.xurshid_rasulov.DownloadActivity;
import com.telvoria.xurshid_rasulov.OfflineMusicActivity;
import com.telvoria.xurshid_rasulov.PlayerService;
import com.telvoria.xurshid_rasulov.R;

import app.music.adapters.LatestAdapter;
import app.ads.listeners.ClickListener;
import app.music.interfaces.SongClickListener;
import app.music.interfaces.SongsResponseListener;
import app.music.items.EqualizerEvent;
import app.music.items.QueueUpdateEvent;
import app.music.items.Song;
import app.music.tasks.SongListTask;

import androidx.core.view.MenuItemCompat;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestFragment extends Fragment {

    private RecyclerView recyclerView;
    private CircularProgressBar progressBar;
    private String emptyMessage;
    /**
     * Empty tag written to AdConfig.playlistCategory when this list becomes the playlist; later
     * pages are copied into the shared playlist only while that tag is still current.
     */
    private String category = "";
    /**
     * Next page to request: starts at 1 and advances only after a non-empty page, so a failed or
     * retried request asks for the same page again.
     */
    private int page = 1;
    /**
     * Set once the server returns an empty page; nothing here resets it, so scrolling stops
     * triggering loads for the rest of this instance.
     */
    private Boolean noMoreSongs = false;
    /**
     * False until the first scroll-triggered load and never reset; from then on results are
     * appended to the existing adapter instead of building a new one.
     */
    private Boolean paging = false;
    private FrameLayout emptyView;
    private ScreenHelper appHelper;
    private ArrayList<Song> songs;
    private LatestAdapter adapter;
    private AdManager adManager;
    private DeviceInfo deviceInfo;
    private SearchView searchView;
    /**
     * True from the moment a scroll load is scheduled until its reply is handled, so repeated
     * scroll callbacks cannot start a second request for the same page.
     */
    private Boolean loading = false;


    // fragment creation ...
    //*********************************************************************************************

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        setHasOptionsMenu(true);

        // fragment initialisation ...
        appHelper = new ScreenHelper(getActivity());
        adManager = new AdManager();
        adManager.setClickListener(new ClickListener() {
            @Override
            public void onClick(int i, String action) {
                Intent intent = new Intent(getActivity(), PlayerService.class);
                intent.setAction("action.ACTION_PLAY");
                getActivity().startService(intent);
            }
        });
        songs = new ArrayList<>();
        progressBar = view.findViewById(R.id.pb_latest);
        recyclerView = view.findViewById(R.id.rv_latest);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        emptyView = view.findViewById(R.id.fl_empty);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!noMoreSongs && !loading) {
                    // Set before posting so scroll callbacks that arrive before the request starts
                    // are already refused.
                    loading = true;
                    // A zero delay still defers loadSongs to a later pass of the main-thread
                    // queue, after the scroll callback returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            paging = true;
                            loadSongs();
                        }
                    }, 0);
                }
            }
        });
        // Created before the first load because the type filter in onResult reads it.
        deviceInfo = new DeviceInfo(getActivity());
        loadSongs();
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void loadSongs() {
        // Without a network no request is made; the internet error is shown and loading is cleared
        // so a later scroll or the retry button can try again.
        if (appHelper.isNetworkAvailable()) {
            SongListTask songListTask = new SongListTask(new SongsResponseListener() {
                @Override
                public void onStart() {
                    // Only the first load swaps the list for the progress bar; later pages keep
                    // the existing rows visible.
                    if (songs.size() == 0) {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String STATUS, String STATE, String MESSAGE, ArrayList<Song> SONGS) {
                    if (getActivity() != null) {
                        // STATUS "1" is handled as a successful reply and STATE "-1" within it as
                        // refused access, shown in a dialog with the server message; any other
                        // STATUS shows the server error.
                        if (STATUS.equals("1")) {
                            if (STATE.equals("-1")) {
                                appHelper.showDialog(getString(R.string.error_unauth_access), MESSAGE);
                            } else {
                                // An empty page stops paging; updateEmptyState only shows the
                                // message if songs is still empty, so rows from earlier pages
                                // stay.
                                if (SONGS.size() == 0) {
                                    noMoreSongs = true;
                                    emptyMessage = getString(R.string.err_no_songs_found);
                                    updateEmptyState();
                                } else {
                                    // split("") breaks the types string into single characters,
                                    // and a song is kept only when its type equals one of them.
                                    // Example: types "13" gives ["1", "3"], so songs of type "1"
                                    // and "3" pass and type "2" is dropped.
                                    List<String> filteredList = Arrays.asList(deviceInfo.getTypes().split(""));
                                    for (int i = 0; i < SONGS.size(); i++) {
                                        if (filteredList.contains(SONGS.get(i).getType())) {
                                            songs.add(SONGS.get(i));
                                        }
                                    }
                                    // When the shared playlist came from this list, it is refilled
                                    // with all loaded songs and a QueueUpdateEvent with empty
                                    // fields is posted; the try keeps a failed post from blocking
                                    // the page display.
                                    if (paging && AdConfig.playlistCategory.equals(category)) {
                                        AdConfig.playlist.clear();
                                        AdConfig.playlist.addAll(songs);
                                        try {
                                            EventBusHolder.getBus().post(new QueueUpdateEvent("", "", null));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    page++;
                                    showSongs();
                                }
                            }
                        } else {
                            emptyMessage = getString(R.string.err_server);
                            updateEmptyState();
                        }
                        // Reached for every reply to an attached fragment, so the progress bar
                        // hides and the next scroll load is allowed whatever the outcome.
                        progressBar.setVisibility(View.GONE);
                        loading = false;
                    }
                }
            }, appHelper.buildRequest("all_songs", page, "", "", "", "", "", "", "", "", "", "", "", "", "", AdConfig.user.getId(), "", null));
            songListTask.execute();
        } else {
            emptyMessage = getString(R.string.err_internet_not_conn);
            updateEmptyState();
            loading = false;
        }
    }

    private void showSongs() {
        // The first result builds the adapter and decides visibility; once paging is set, results
        // only notify the existing adapter.
        if (!paging) {
            adapter = new LatestAdapter(getActivity(), songs, new SongClickListener() {
                @Override
                public void onClick(int position) {
                    // Marks playback as online. Example: after playing from downloads, category
                    // "download", a tap here replaces AdConfig.playlist with the loaded songs,
                    // stores "" and sets isNewPlaylist; pages loaded afterwards are then synced by
                    // the copy in onResult.
                    AdConfig.isOnline = true;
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
                public void onSongOption(Song song) {
                    // Song options are opened through a fresh ScreenHelper bound to the current
                    // context.
                    new ScreenHelper(getContext()).openSongOption(song);
                }

                @Override
                public void onDismiss() {

                }
            }, "");
            recyclerView.setAdapter(adapter);
            updateEmptyState();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the empty layout on each call as the downloads screen does, but with all three
     * buttons live; retry reloads the current page with paging left as it is.
     */
    public void updateEmptyState() {
        if (songs.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.layout_err_nodata, null);
            TextView textView = view.findViewById(R.id.tv_empty_msg);
            textView.setText(emptyMessage);
            view.findViewById(R.id.btn_empty_try).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSongs();
                }
            });
            view.findViewById(R.id.btn_empty_downloads).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), DownloadActivity.class);
                    startActivity(intent);
                }
            });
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

    // menu, search and view controls ...
    //*********************************************************************************************

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Same menu setup as the downloads list, plus the call to super at the end.
        menu.clear();
        if (AdConfig.isTimerEnabled) {
            inflater.inflate(R.menu.menu_search, menu);
        } else {
            inflater.inflate(R.menu.menu_search_without_timer, menu);
        }
        MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_search), MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(queryListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_timer) {
            ((BaseActivity) getActivity()).showTimer();
        }
        return super.onOptionsItemSelected(item);
    }

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Filters only while the search field is expanded and the adapter exists; returning
            // true marks every change as handled.
            if (adapter != null && !searchView.isIconified()) {
                adapter.getFilter().filter(newText);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    // update data changes on event broadcast ...
    //*********************************************************************************************

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(EqualizerEvent event) {
        try {
            // The try also covers an event arriving before the first page built the adapter, while
            // adapter is still null; the sticky event is removed either way so it is handled once.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusHolder.getBus().removeStickyEvent(event);
    }

    // lifecycle observation ...
    //*********************************************************************************************

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are delivered only between start and
        // stop.
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getBus().unregister(this);
        super.onStop();
    }
}
