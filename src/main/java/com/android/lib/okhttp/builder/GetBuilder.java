/*
 * Collects url, tag, params and headers in fields of OkHttpRequestBuilder and turns them into a
 * GET RequestCall. build parses the url, appends each non-null param as an encoded query parameter
 * in map order, then sets the tag and headers and wraps the Request. Nothing is sent until the
 * RequestCall is executed.
 */
package com.android.lib.okhttp.builder;

import com.android.lib.okhttp.Exceptions;
import com.android.lib.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET of the url with the params appended to its query; a null value leaves its param out.
 */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        // The caller's map is kept, not copied, so a later addParams writes into that same map.
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        // HttpUrl.get throws IllegalArgumentException on a url it cannot parse; a query already in
        // the url stays and params are appended, e.g. "/a?x=1" with page=2 becomes
        // "/a?x=1&page=2".
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces any earlier value under the same name, so each key gives exactly
                // one header.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return new RequestCall(builder.build());
    }
}
