/*
 * Builds and caches one Retrofit service for the backend's three endpoints, rebuilding it whenever
 * baseUrl has changed since the last build. Both tasks call getApi() from worker threads, and the
 * method is synchronized so they share one instance. Gson parses replies with snake_case naming,
 * which fills AppSettings and Reply.
 */
package app.core.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.core.model.AppSettings;
import app.music.items.Song;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ApiClient {
    /* the backend's address: this machine, unless the start command or a test points it elsewhere */
    public static String baseUrl = "http://localhost:8080/";

    private static final OkHttpClient client = new OkHttpClient();
    private static Api api;
    private static String apiUrl;

    public interface Api {
        @GET("settings")
        Call<AppSettings> getAppSettings(@Query("package_name") String packageName);

        @POST("songs")
        Call<Reply> getSongs(@Body JsonObject request);

        @POST("verify")
        Call<Reply> verify(@Body JsonObject request);
    }

    /* status "1" = the server handled the request; state "-1" = refused */
    public static class Reply {
        public String status;
        public String state;
        public String message;
        public ArrayList<Song> songs;
    }

    public static synchronized Api getApi() {
        // Compares against the URL the cached service was built with, so a new baseUrl takes
        // effect on the next call.
        if (api == null || !baseUrl.equals(apiUrl)) {
            Handler main = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                    .callbackExecutor(main::post)
                    .build().create(Api.class);
            apiUrl = baseUrl;
        }
        return api;
    }
}
