/*
 * Singleton that turns each goods, cart, announcement and show call into one POST. It picks an
 * endpoint from Constant, adds the call's own form fields or file on top of the fields HttpClient
 * adds, and passes execute a HttpModelCallback wrapping the caller's ModelCallback. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.norbeto.yungou.model;

import com.norbeto.yungou.Constant;
import com.norbeto.yungou.http.HttpClient;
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
import com.norbeto.yungou.model.callback.HttpModelCallback;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.utils.StringUtil;

import java.io.File;

public class CommodityImp implements ICommodity {
	private CommodityImp() {

	}

	/**
	 * The instance is created only when getCommodity first loads Holder, and class initialisation
	 * runs just once.
	 */
	private static class Holder {
		static final CommodityImp COMMODITY_IMP = new CommodityImp();
	}

	public static ICommodity getCommodity() {
		return Holder.COMMODITY_IMP;
	}

	@Override
	public void getHomeCommodity(String price,
			ModelCallback<ListResult<Commodity>> modelCallback) {
		// The price is sent as the yunjiage field, and no page goes into this URL, unlike the
		// paged list calls below.
		HttpClient.post().url(Constant.HOME).addParams("yunjiage", price)
				.build().execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getAllCommodity(int page, String select,
			ModelCallback<ListResult<Commodity>> modelCallback) {
		// select travels as a form field while page is folded into the URL: page 2 goes through
		// getPageUrl(2, GET_ALL_COMMODITY).
		HttpClient.post()
				.url(StringUtil.getPageUrl(page, Constant.GET_ALL_COMMODITY))
				.addParams("select", select).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getNewestAnnounce(int page,
			ModelCallback<ListResult<NewestAnnounce>> modelCallback) {
		HttpClient.post()
				.url(StringUtil.getPageUrl(page,
						Constant.GET_NEWEST_ANNOUNCE)).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getCart(ModelCallback<ListResult<Cart>> modelCallback) {
		// No cart id is sent; the server can only tell whose cart it is from the uid HttpClient
		// adds, which is left out while logged out.
		HttpClient.post().url(Constant.GET_CART_LIST).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getCommodityDetails(String id,
			ModelCallback<CommodityDetailsResult> modelCallback) {
		// The id is appended as a path segment as given, so id 15 posts to GET_GOODS followed by
		// "/15".
		HttpClient.post().url(Constant.GET_GOODS + "/" + id).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void addCart(String id, String num, ModelCallback<Result> modelCallback) {
		// shopid and num are both Strings, so the count is sent in whatever form the caller wrote
		// it.
		HttpClient.post()
				.url(Constant.ADD_CART)
				.addParams("shopid", id)
				.addParams("num", num).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getAnnounce(String id,
			ModelCallback<AnnounceDetailsResult> modelCallback) {
		// Same pattern as getCommodityDetails: the id goes into the route, with no extra form
		// fields.
		HttpClient.post().url(Constant.ANNOUNCE + "/" + id).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void getShowDetails(String id,
			ModelCallback<ObjectResult<ShowDetails>> modelCallback) {
		// The reply is parsed as ObjectResult<ShowDetails>, a single wrapped object rather than a
		// list.
		HttpClient.post().url(Constant.SHOW_DETAILS + "/" + id).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void sendReply(String id, String content,
			ModelCallback<Result> modelCallback) {
		// The show id goes into the path and the reply text into sdhf_content.
		HttpClient.post().url(Constant.SHOW_REPLY + "/" + id)
				.addParams("sdhf_content", content).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void autoLottery(ModelCallback<ObjectResult<TimeLimit>> modelCallback) {
		// Sends only the fields HttpClient adds, and expects one TimeLimit wrapped in
		// ObjectResult.
		HttpClient.post().url(Constant.AUTO_LOTTERY).build()
				.execute(new HttpModelCallback<>(modelCallback));
	}

	@Override
	public void addShowImage(File file,
			ModelCallback<AddShowImageResult> modelCallback) {
		// Sent as the multipart part Filedata under the file's own name, and answered as
		// AddShowImageResult rather than a plain Result.
		HttpClient.post().url(Constant.ADD_SHOW_IMAGE)
				.addFile("Filedata", file.getName(), file).build()
				.execute(new HttpModelCallback<>(modelCallback));

	}

}
