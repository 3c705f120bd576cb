/*
 * Callback base that reads the generic type T from its subclass at construction and keeps it in
 * type for code that needs T at runtime. Every hook does nothing by default except onFailure,
 * which shows the message as a toast on the main thread.
 */
package com.norbeto.yungou.model.callback;

import android.os.Handler;
import android.os.Looper;

import com.android.lib.utils.ToastUtil;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Model层回调，T为返回数据的类型，由匿名子类的类型参数给出
 */
public class ModelCallback<T> {

    Type type;

    public ModelCallback() {
        // Reads getGenericSuperclass, so instances must come from a subclass such as new
        // ModelCallback<Order>(){}. A plain new ModelCallback<Order>() has Object as its
        // superclass and throws.
        type = getSuperclassTypeParameter();
    }

    public void onBefore() {

    }

    public void onAfter() {

    }

    public void inProgress(float progress) {

    }

    public void onSucceed(T response) {

    }

    /**
     * 默认提示失败信息，可能在子线程调用，所以切换到主线程
     */
    public void onFailure(int code, final String message) {
        // Posting to a Handler on the main looper runs the toast there, whichever thread calls
        // onFailure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(message);
            }
        });
    }

    protected Type getSuperclassTypeParameter() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Takes the first type argument and canonicalizes it with Gson's helper. For example, new
        // ModelCallback<ListResult<Order>>(){} yields ListResult<Order>.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
