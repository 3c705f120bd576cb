/*
 * Abstract fluent builder for HTTP requests: subclasses collect the URL, tag, headers and
 * parameters into the protected fields, each setter returning the builder for chaining, and build
 * turns them into a RequestCall.
 */
package com.android.lib.okhttp.builder;

import android.support.annotation.NonNull;

import com.android.lib.okhttp.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder {

    protected String url;
    protected Object tag;
    /**
     * No initializer, so both maps start null until a setter fills them.
     */
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public abstract OkHttpRequestBuilder url(@NonNull String url);
    public abstract OkHttpRequestBuilder tag(@NonNull Object tag);
    public abstract OkHttpRequestBuilder params(@NonNull Map<String, String> params);
    public abstract OkHttpRequestBuilder addParams(@NonNull String key, @NonNull String val);
    public abstract OkHttpRequestBuilder headers(@NonNull Map<String, String> headers);
    public abstract OkHttpRequestBuilder addHeader(@NonNull String key, @NonNull String val);
    public abstract RequestCall build();

}
