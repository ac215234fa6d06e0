package app.ads2;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import engine.app.rest.request.DataRequest;

/**
 * Stand-in for the maker's ad-server client (absent from the repo): posts a DataRequest with
 * Volley and hands the JSON answer or the error to the callback.
 */
public class AdRequester {
    private static RequestQueue queue;
    public final AdResponseCallback callback;
    public final Context context;
    public String placement;
    public String gcmID;
    public int requestCode;

    public AdRequester(Context context, AdResponseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendRequest(int requestCode, String url, DataRequest request) {
        this.requestCode = requestCode;
        JSONObject body;
        try {
            body = new JSONObject(new Gson().toJson(request));
            body.put("placement", placement);
        } catch (JSONException e) {
            callback.onFailure(requestCode, e.toString());
            return;
        }
        synchronized (AdRequester.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.getApplicationContext(), new com.android.volley.toolbox.HurlStack());
            }
        }
        queue.add(new JsonObjectRequest(url, body, new JsonResponseListener(this), new ErrorResponseListener(this)));
    }
}
