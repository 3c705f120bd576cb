/*
 * Sends a string as a text/xml POST through the OkHttpUtils shared client and returns the raw
 * reply bytes.
 */
package com.norbeto.yungou.wxapi;

import com.android.lib.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

/** 微信统一下单的同步请求，在子线程调用 */
public class Http {

	private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");

	/**
	 * POST XML，返回响应内容；网络错误或非2xx时抛出IOException
	 */
	public static byte[] httpPost(String url, String body) throws IOException {
		Request request = new Request.Builder()
				.url(url)
				.post(RequestBody.create(XML, body))
				.build();
		// execute() blocks the calling thread until the reply arrives.
		Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
		try {
			if (!response.isSuccessful())
				throw new IOException("HTTP " + response.code());
			return response.body().bytes();
		} finally {
			// Runs after the bytes are read or the status is rejected, so the response is closed
			// on both paths.
			response.close();
		}
	}
}
