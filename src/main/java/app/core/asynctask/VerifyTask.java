/*
 * Sends this install's package name and device id to the verify endpoint on a worker thread, then
 * maps the reply to a code for a VerifyListener. The listener's onStart runs before the request
 * and its onEnd after it, both on the main thread. Only state "1" in a handled reply stores the
 * verified flag that ScreenHelper.isVerifyRequired reads.
 */
package app.core.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvoria.utils.DeviceInfo;
import com.telvoria.utils.RequestSigner;
import com.telvoria.utils.ScreenHelper;
import com.telvoria.xurshid_rasulov.R;

import app.core.listener.VerifyListener;
import app.core.network.ApiClient;

/* asks the backend's licence server whether this install is a paid one */
public class VerifyTask extends AsyncTask<Void, Void, ApiClient.Reply> {
    private final Context context;
    private final VerifyListener listener;

    public VerifyTask(Context context, VerifyListener listener) {
        // Keeps only the application context, so no screen is held while the request runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected ApiClient.Reply doInBackground(Void... voids) {
        JsonObject request = new Gson().toJsonTree(new RequestSigner()).getAsJsonObject();
        request.addProperty("package_name", context.getPackageName());
        request.addProperty("device_id", new DeviceInfo(context).getDeviceId());
        try {
            // execute() blocks this worker thread; any thrown failure becomes null, and so does
            // the body of a non-2xx response.
            return ApiClient.getApi().verify(request).execute().body();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ApiClient.Reply reply) {
        // Example: status "1" with state "0" gives "-2"; status "1" with state "-1" gives "-1"; a
        // null reply or any status but "1" gives "-2".
        String code = reply == null || !"1".equals(reply.status) ? "-2"
                : "-1".equals(reply.state) ? "-1" : "1".equals(reply.state) ? "1" : "-2";
        String text = reply != null && reply.message != null ? reply.message : context.getString(R.string.err_server);
        if (code.equals("1")) {
            context.getSharedPreferences(ScreenHelper.PREFS_VERIFY, Context.MODE_PRIVATE).edit()
                    .putBoolean(ScreenHelper.KEY_VERIFIED, true).apply();
        }
        listener.onEnd(context.getString(R.string.error_unauth_access), code, text);
    }
}
