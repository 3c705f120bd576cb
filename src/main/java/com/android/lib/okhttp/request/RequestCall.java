/*
 * Wraps one built Request and runs it with enqueue on the shared OkHttpUtils client. execute calls
 * onBefore on the caller's thread. On OkHttp's worker thread it treats a non-2xx code as an error,
 * parses the body with parseNetworkResponse and posts onResponse and onAfter to the main thread.
 * Network, status and parse failures instead post onError followed by onAfter.
 */
package com.android.lib.okhttp.request;

import com.android.lib.okhttp.OkHttpUtils;
import com.android.lib.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run asynchronously on the shared client.
 */
public class RequestCall {

    private Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        callback.onBefore(request);
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // isSuccessful holds only for codes 200 to 299, so e.g. a 404 is thrown here
                    // and reaches onError with the code in its message.
                    if (!response.isSuccessful()) {
                        throw new RuntimeException("request failed, response's code is " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    utils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    sendFailure(callback, e);
                } finally {
                    // The response is closed once parsing ends, whether it succeeded or not, so
                    // parseNetworkResponse must read all it needs before returning; only the
                    // parsed result crosses to the main thread.
                    response.close();
                }
            }
        });
    }

    private void sendFailure(final Callback<?> callback, final Exception e) {
        OkHttpUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }
}
