/*
 * Generic OkHttp callback that reads the response body as text, logs it, and parses it into T,
 * taking T's type from the subclass's declared type argument. Results reach one of two hooks that
 * subclasses override: onSucceed when parsing worked and, for Result replies, the code is 1;
 * otherwise onFailure, with either the server's code and message or a local code below. Transport
 * errors are also mapped into onFailure, except cancelled requests and closed sockets.
 */
package com.norbeto.yungou.http;

import com.android.lib.okhttp.callback.Callback;
import com.android.lib.utils.LogUtil;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.utils.JsonUtil;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public class HttpCallback<T> extends Callback<T> {
	/**
	 * Local failure codes; onFailure also receives the server's own code whenever a Result's code
	 * is not 1, so handlers tell the two kinds apart by value.
	 */
	public static final int PARSE_FAILURE = -10000;
	public static final int NETWORKING_FAILURE = -10001;
	public static final int OTHER_FAILURE = -10002;

	@Override
	public T parseNetworkResponse(Response response) {
		String string = null;
		try {
			string = response.body().string();
			LogUtil.json("http", string);
		} catch (IOException e) {
			e.printStackTrace();
			// onResponse reports the null result once, on the main thread
			return null;
		}
		return JsonUtil.jsonObjToJava(string, getSuperclassTypeParameter());
	}

	@Override
	public void onError(Request request, Exception e) {
		if (e instanceof IOException) {
			// cancelled requests and closed sockets are not reported
			if (!"Canceled".equals(e.getMessage())
					&& !"Socket closed".equals(e.getMessage()))
				onFailure(NETWORKING_FAILURE, "网络连接失败");
		} else {
			onFailure(OTHER_FAILURE, e.getMessage());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(T response) {
		if (response == null)
			onFailure(PARSE_FAILURE, "数据解析错误");
		else if (response instanceof Result) {
			if (((Result) response).getResult() == 1)
				onSucceed(response);
			else
				onFailure(((Result) response).getResult(),
						((Result) response).getMassage());
		} else {
			onSucceed(response);
		}
	}

	public void onSucceed(T response) {

	}

	public void onFailure(int statusCode, String errorMsg) {

	}

	protected Type getSuperclassTypeParameter() {
		Type superclass = getClass().getGenericSuperclass();
		if (superclass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		ParameterizedType parameterized = (ParameterizedType) superclass;
		// T is read from the runtime class's direct generic superclass, so an anonymous new
		// HttpCallback<Result>(){} yields Result. A subclass of raw HttpCallback throws above, and
		// a subclass that stays generic itself yields only a type variable.
		return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
	}
}
