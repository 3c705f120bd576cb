/*
 * Gathers url, tag, params, headers and files and builds a POST RequestCall. build first copies
 * the non-null params into an ordered form map. With no file added, the body is url-encoded form
 * data. Otherwise it is multipart/form-data, with the params as text parts followed by one part
 * per file in the order added. Headers are set last, and nothing is sent until the RequestCall is
 * executed.
 */
package com.android.lib.okhttp.builder;

import com.android.lib.okhttp.Exceptions;
import com.android.lib.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of the params as a form, or as multipart/form-data once a file is added. A param whose
 * value is null is left out: callers pass null for "not given".
 */
public class PostFormBuilder extends OkHttpRequestBuilder {

    /**
     * Starts empty and only grows; whether it is empty is the only thing that picks the body kind
     * in build.
     */
    private List<FileInput> files = new ArrayList<>();

    @Override
    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public PostFormBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public PostFormBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

    /**
     * name is the form field and filename the name sent in the part; the file is only wrapped
     * later in build, and OkHttp reads it when the body is written.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        // The fresh LinkedHashMap keeps the caller's order and leaves the caller's map untouched,
        // e.g. {a=1, b=null, c=3} sends a=1 and c=3 only.
        Map<String, String> form = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.put(param.getKey(), param.getValue());
                }
            }
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> param : form.entrySet()) {
                formBuilder.add(param.getKey(), param.getValue());
            }
            body = formBuilder.build();
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : form.entrySet()) {
                multipartBuilder.addFormDataPart(param.getKey(), param.getValue());
            }
            for (FileInput input : files) {
                // The content type follows the filename's ending, ignoring case: "IMG.JPG" gets
                // image/jpeg, while "a.png" or "a.jpeg" gets application/octet-stream.
                String type = input.filename.toLowerCase().endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                multipartBuilder.addFormDataPart(input.name, input.filename, RequestBody.create(MediaType.parse(type), input.file));
            }
            body = multipartBuilder.build();
        }
        // Request.Builder.url(String) parses the url itself and throws IllegalArgumentException
        // when it cannot.
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return new RequestCall(builder.build());
    }

    /**
     * Plain holder for one file part, read only by build.
     */
    private static class FileInput {
        String name;
        String filename;
        File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
