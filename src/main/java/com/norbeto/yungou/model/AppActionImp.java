/*
 * Lazily created singleton that sends two requests, for slide images and for a page of shows. Each
 * request is a POST built by HttpClient, and its parsed reply goes to the caller's ModelCallback
 * through a HttpModelCallback wrapper.
 */
package com.norbeto.yungou.model;

import com.norbeto.yungou.Constant;
import com.norbeto.yungou.http.HttpClient;
import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.MainImageResult;
import com.norbeto.yungou.model.callback.HttpModelCallback;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.utils.StringUtil;

public class AppActionImp implements IAppAction {
	private AppActionImp() {

	}

	/**
	 * Holder is loaded only on the first getAppAction call, and class initialisation runs once,
	 * even under concurrent first calls.
	 */
	private static class Holder {
		static final AppActionImp APP_ACTION_IMP = new AppActionImp();
	}

	public static IAppAction getAppAction() {
		return Holder.APP_ACTION_IMP;
	}

	@Override
	public void getMainImage(ModelCallback<MainImageResult> modelCallback) {
		HttpClient.post().url(Constant.MAIN_IMAGE).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getMainShow(int page,
			ModelCallback<ListResult<HasShow>> modelCallback) {
		// The page goes in only through StringUtil.getPageUrl; no page field is added to the form
		// body.
		HttpClient.post()
				.url(StringUtil.getPageUrl(page, Constant.MAIN_SHOW))
				.build().execute(new HttpModelCallback<>(modelCallback));
	}

}
