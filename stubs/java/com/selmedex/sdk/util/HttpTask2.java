/** Stand-in for selmedex SDK (not served): runs one GET (params as query) or POST (params as form body) with OkHttp; only a successful body reaches the callback, on the main thread. */
package com.selmedex.sdk.util;

import android.os.AsyncTask;
import android.util.Log;

import com.selmedex.sdk.common.listener.IHttpCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpTask2 extends AsyncTask<String, Void, String> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    private final IHttpCallback callback;
    private final HttpUtilsWithoutJson.HTTP_TYPE type;
    private final String params;

    /** OkHttp reads the protocol from the URL, so protocolType is not needed. */
    public HttpTask2(IHttpCallback callback, HttpUtilsWithoutJson.HTTP_TYPE type,
                     HttpUtilsWithoutJson.PROTOCOL_TYPE protocolType, String params) {
        this.callback = callback;
        this.type = type;
        this.params = params == null ? "" : params;
    }

    @Override
    protected String doInBackground(String... urls) {
        Request.Builder builder = new Request.Builder();
        if (type == HttpUtilsWithoutJson.HTTP_TYPE.POST) {
            builder.url(urls[0]).post(RequestBody.create(FORM, params));
        } else {
            builder.url(params.isEmpty() ? urls[0] : urls[0] + "?" + params);
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            Log.e("HttpTask2", "HTTP " + response.code() + " for " + urls[0]);
        } catch (IOException e) {
            Log.e("HttpTask2", "request failed: " + urls[0], e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null && callback != null) {
            callback.onResponse(result);
        }
    }
}
