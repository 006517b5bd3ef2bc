/*
 * Posts the given request to the songs endpoint on a worker thread and reports back on the main
 * thread, calling onStart before the request and onResult after it.
 */
package app.music.tasks;

import android.os.AsyncTask;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.core.network.ApiClient;
import app.music.interfaces.SongsResponseListener;

/* posts a song-list request; a failed call reaches the listener as status "0" */
public class SongListTask extends AsyncTask<Void, Void, ApiClient.Reply> {
    private final SongsResponseListener listener;
    private final JsonObject request;

    public SongListTask(SongsResponseListener listener, JsonObject request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected ApiClient.Reply doInBackground(Void... voids) {
        try {
            return ApiClient.getApi().getSongs(request).execute().body();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ApiClient.Reply reply) {
        // Null covers any thrown exception and a non-2xx response whose body is null.
        if (reply == null) {
            listener.onResult("0", "", "", new ArrayList<>());
        } else {
            // String.valueOf turns a missing status or state into the text "null"; the song list
            // is never null, but message may be.
            listener.onResult(String.valueOf(reply.status), String.valueOf(reply.state), reply.message,
                    reply.songs == null ? new ArrayList<>() : reply.songs);
        }
    }
}
