/*
 * Holds one OkHttpClient and one main-looper Handler, which the holder class builds once on first
 * use. The static get and post return fresh request builders. RequestCall runs its calls on
 * getOkHttpClient and hands results back through post(Runnable), so callbacks land on the main
 * thread.
 */
package com.android.lib.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.android.lib.okhttp.builder.GetBuilder;
import com.android.lib.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * One OkHttpClient for the app; callbacks are posted to the main thread.
 */
public class OkHttpUtils {

    private OkHttpClient okHttpClient = new OkHttpClient();

    private Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {}

    public static OkHttpUtils getInstance() {
        return Holder.utils;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Cancels every queued and running call whose tag equals the given one.
     */
    public void cancelTag(Object tag) {
        // Tags are compared with tag.equals, so a null tag throws NullPointerException, and a call
        // built without a tag never matches; queued calls are checked before running ones.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static class Holder {
        static final OkHttpUtils utils = new OkHttpUtils();
    }
}
