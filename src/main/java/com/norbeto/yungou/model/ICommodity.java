/*
 * Contract for the goods, cart, announcement and show requests that CommodityImp implements. Each
 * method returns nothing and delivers its reply to the given ModelCallback, typed with the bean
 * the reply is parsed into.
 */
package com.norbeto.yungou.model;

import com.norbeto.yungou.model.bean.AddShowImageResult;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;
import com.norbeto.yungou.model.bean.Cart;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.NewestAnnounce;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.bean.ShowDetails;
import com.norbeto.yungou.model.bean.TimeLimit;
import com.norbeto.yungou.model.callback.ModelCallback;

import java.io.File;

/**
 * List replies come as ListResult<T>, single objects as ObjectResult<T> or as a dedicated result
 * class, and bare acknowledgements as Result. Methods that take a page fetch one page per call,
 * and ids and counts are Strings, so no number check happens at this layer.
 */
public interface ICommodity {
	// 获取首页商品
	void getHomeCommodity(String price,
			ModelCallback<ListResult<Commodity>> modelCallback);
	// 获取全部商品
	void getAllCommodity(int page,String select,
			ModelCallback<ListResult<Commodity>> modelCallback);
	// 获取新揭晓
	void getNewestAnnounce(int page,
			ModelCallback<ListResult<NewestAnnounce>> modelCallback);
	// 获取购物车列表
	void getCart(ModelCallback<ListResult<Cart>> modelCallback);
	// 获取商品详情
	void getCommodityDetails(String id,
			ModelCallback<CommodityDetailsResult> modelCallback);
	// 添加商品到购物车
	void addCart(String id,String num,ModelCallback<Result> modelCallback);
	// 获取揭晓详情
	void getAnnounce(String id,ModelCallback<AnnounceDetailsResult> modelCallback);
	// 获取晒单详情
	void getShowDetails(String id,ModelCallback<ObjectResult<ShowDetails>> modelCallback);
	// 评论晒单
	void sendReply(String id,String content,ModelCallback<Result> modelCallback);
	// 即将自动揭晓
	void autoLottery(ModelCallback<ObjectResult<TimeLimit>> modelCallback);
	// 添加晒单图片
	void addShowImage(File file, ModelCallback<AddShowImageResult> modelCallback);

}
