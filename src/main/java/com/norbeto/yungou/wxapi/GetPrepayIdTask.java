/*
 * Asks WeChat Pay for a prepay order off the main thread, then opens payment in the WeChat app.
 * doInBackground builds the unified-order XML through WXData, posts it with Http and parses the
 * XML reply into a map. onPostExecute runs on the UI thread and checks return_code, then
 * result_code, showing a toast if either is FAIL. Otherwise it builds a PayReq from prepay_id and
 * sends it through a newly registered IWXAPI.
 */
package com.norbeto.yungou.wxapi;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.lib.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/** 获取微信pre_id */
public class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

	private Context context;
	private String outTradeNo;
	private String body;
	/**
	 * Passed unchanged to WXData.getUnifiedOrder along with outTradeNo and body.
	 */
	private int totalFee;

	/**
	 * WeChat Pay unified-order endpoint that receives the XML request body.
	 */
	private static final String URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";

	public GetPrepayIdTask(Context context, String outTradeNo, String body, int totalFee) {
		this.context = context;
		this.outTradeNo = outTradeNo;
		this.body = body;
		this.totalFee = totalFee;
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		// 获取预支付ID
		Map<String, String> map = null;
		// Any failure while building, sending or parsing is caught here and leaves map null, so
		// onPostExecute shows the generic error toast.
		try {
			String xml = WXData.getUnifiedOrder(context, outTradeNo, body, totalFee);
			Log.i("http", xml);
			byte[] buf = Http.httpPost(URL, xml);
			// The response bytes are decoded with the platform default charset.
			map = WXData.parseXml(new String(buf));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	@Override
	protected void onPostExecute(Map<String, String> resultunifiedorder) {
		super.onPostExecute(resultunifiedorder);
		if (resultunifiedorder == null) {
			ToastUtil.show("参数构造错误");
		} else {
			String return_code = resultunifiedorder.get("return_code");
			String return_msg = resultunifiedorder.get("return_msg");
			// result_code is read only after return_code is not FAIL.
			if (return_code.equals("FAIL")) {
				ToastUtil.show(return_msg);
			} else {
				String appid = resultunifiedorder.get("appid");
				String mch_id = resultunifiedorder.get("mch_id");
				String device_info = resultunifiedorder.get("device_info");
				String nonce_str = resultunifiedorder.get("nonce_str");
				String sign = resultunifiedorder.get("sign");
				String result_code = resultunifiedorder.get("result_code");
				String err_code = resultunifiedorder.get("err_code");
				String err_code_des = resultunifiedorder.get("err_code_des");
				if (result_code.equals("FAIL")) {
					ToastUtil.show(err_code_des);
				} else {
					String trade_type = resultunifiedorder.get("trade_type");
					String prepay_id = resultunifiedorder.get("prepay_id");
					String code_url = resultunifiedorder.get("code_url");
					try {
						// WXData builds the PayReq from prepay_id alone, and any exception here
						// ends in the generic error toast.
						PayReq req = WXData.getPayReq(prepay_id);
						final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
						// The app id is registered before sendReq, as AppRegister does on
						// broadcast.
						msgApi.registerApp("YOUR_WECHAT_APP_ID");
						msgApi.sendReq(req);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show("参数构造错误");
					}
				}
			}
		}
	}
}
