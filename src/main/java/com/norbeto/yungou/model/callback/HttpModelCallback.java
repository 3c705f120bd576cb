/*
 * Adapts a ModelCallback to the HttpCallback base class. Each lifecycle event runs the base
 * handling first and then forwards to the wrapped ModelCallback. The response type is taken from
 * that same ModelCallback.
 */
package com.norbeto.yungou.model.callback;

import com.norbeto.yungou.http.HttpCallback;

import java.lang.reflect.Type;

import okhttp3.Request;

public class HttpModelCallback<T> extends HttpCallback<T> {

    /**
     * Every override dereferences this field, so passing null to the constructor fails on the
     * first event.
     */
    private ModelCallback<T> modelCallback;

    public HttpModelCallback(ModelCallback<T> modelCallback) {
        this.modelCallback = modelCallback;
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        modelCallback.onBefore();
    }

    @Override
    public void onAfter() {
        super.onAfter();
        modelCallback.onAfter();
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
        modelCallback.inProgress(progress);
    }

    @Override
    public void onSucceed(T response) {
        super.onSucceed(response);
        modelCallback.onSucceed(response);
    }

    @Override
    public void onFailure(int errorCode, String failureMsg) {
        super.onFailure(errorCode, failureMsg);
        modelCallback.onFailure(errorCode, failureMsg);
    }

    /**
     * Returns the wrapped callback's type field, so the type reported is the one the ModelCallback
     * holds rather than one read from this class.
     */
    @Override
    protected Type getSuperclassTypeParameter() {
        return modelCallback.type;
    }

}
