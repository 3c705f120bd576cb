/*
 * Starts GET and form-POST requests with the same parameters: submit=ok, the user id when the user
 * is logged in, and a tag holding the class name of the activity that BaseApp.getFirstActivity()
 * returns.
 */
package com.norbeto.yungou.http;

import com.android.lib.app.BaseApp;
import com.android.lib.okhttp.OkHttpUtils;
import com.android.lib.okhttp.builder.GetBuilder;
import com.android.lib.okhttp.builder.PostFormBuilder;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;

public class HttpClient {
	public static GetBuilder get() {
		GetBuilder getBuilder = OkHttpUtils.get()
				.addParams("submit", "ok")
				.tag(BaseApp.getFirstActivity().getClass().getName());
		// The user is read again on each call, so a login or logout changes the uid of the very
		// next request.
		IUser user = UserImp.getUser();
		if(user.isLogin())
			getBuilder.addParams("uid", user.getUserId());
		return getBuilder;
	}

	public static PostFormBuilder post() {
		PostFormBuilder postFormBuilder = OkHttpUtils.post()
				.addParams("submit", "ok")
				.tag(BaseApp.getFirstActivity().getClass().getName());
		IUser user = UserImp.getUser();
		if(user.isLogin())
			postFormBuilder.addParams("uid", user.getUserId());
		return postFormBuilder;
	}
}
