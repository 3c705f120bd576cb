package com.android.lib.okhttp.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of a RequestCall: parseNetworkResponse runs on a worker thread, all the rest on the main
 * thread, in the order onBefore, onResponse or onError, onAfter.
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
