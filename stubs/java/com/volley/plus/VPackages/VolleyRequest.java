/*
 * A small stand-in for com.volley.plus's VolleyRequest, written for this project; it is not the
 * real library, which no package registry serves. It hands the request on to Google's Volley
 * (com.android.volley), which is served.
 */
package com.volley.plus.VPackages;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.volley.plus.interfaces.Callback;

import org.json.JSONObject;

import java.util.Map;

public class VolleyRequest {

    private static RequestQueue queue;

    /**
     * POSTs params as a JSON body with the given headers. On the main thread, the callback gets
     * the response JSON as text, or on failure the error's text (e.g.
     * "com.android.volley.TimeoutError"). All calls share one queue over HttpURLConnection.
     */
    public static void JsonPostRequest(Activity activity, String url, JSONObject params,
                                       Map<String, String> headers, Callback callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params,
                response -> callback.onResponce(response.toString()),
                error -> callback.onResponce(error.toString())) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        queue.add(request);
    }
}
