/*
 * Contract for the two requests AppActionImp implements, slide images and a page of shows, each
 * answered through a ModelCallback.
 */
package com.norbeto.yungou.model;

import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.MainImageResult;
import com.norbeto.yungou.model.callback.ModelCallback;

public interface IAppAction {
	//获取首页轮播图片
	void getMainImage(ModelCallback<MainImageResult> modelCallback);
	//获取已晒单的幸运儿
	void getMainShow(int page,ModelCallback<ListResult<HasShow>> modelCallback);
}
