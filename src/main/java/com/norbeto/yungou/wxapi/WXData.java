/*
 * Builds the parameters for an app payment: getUnifiedOrder makes the signed XML order request,
 * parseXml flattens an XML reply into a map, and getPayReq fills and signs a PayReq for a given
 * prepay id. Both signing paths take a fresh nonce from getNonceStr and a signature from getSign
 * over their sorted fields.
 */
package com.norbeto.yungou.wxapi;

import android.content.Context;
import android.util.Xml;

import com.norbeto.yungou.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** 微信支付参数：统一下单请求、返回解析、调起支付请求 */
public class WXData {

	/**
	 * 统一下单的请求XML
	 *
	 * @param totalFee 金额，单位分
	 */
	public static String getUnifiedOrder(Context context, String outTradeNo, String body, int totalFee) {
		// A TreeMap writes the XML elements in key order.
		Map<String, String> params = new TreeMap<>();
		params.put("appid", Constant.WX_APP_ID);
		params.put("mch_id", Constant.WX_MCH_ID);
		params.put("nonce_str", getNonceStr());
		params.put("body", body);
		params.put("out_trade_no", outTradeNo);
		params.put("total_fee", String.valueOf(totalFee));
		params.put("spbill_create_ip", "127.0.0.1");
		params.put("notify_url", Constant.WX_PAY_NOTIFY_URL);
		params.put("trade_type", "APP");
		// Signed before "sign" is added, and getSign skips that key anyway, so the signature never
		// covers itself.
		params.put("sign", getSign(params));
		return toXml(params);
	}

	/**
	 * 解析微信返回的XML，返回&lt;xml&gt;下各子节点
	 */
	public static Map<String, String> parseXml(String xml) throws Exception {
		Map<String, String> map = new HashMap<>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			// Depth 2 holds the direct children of the root element; deeper elements are skipped,
			// and a repeated name keeps its last value.
			if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
				String name = parser.getName();
				// nextText reads the element's text and leaves the parser on its end tag.
				map.put(name, parser.nextText());
			}
			event = parser.next();
		}
		return map;
	}

	/**
	 * 调起微信支付的请求
	 */
	public static PayReq getPayReq(String prepayId) {
		PayReq req = new PayReq();
		req.appId = Constant.WX_APP_ID;
		req.partnerId = Constant.WX_MCH_ID;
		req.prepayId = prepayId;
		req.packageValue = "Sign=WXPay";
		req.nonceStr = getNonceStr();
		// Seconds, not milliseconds.
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// The signature is made over these six lowercase names with their values.
		Map<String, String> params = new TreeMap<>();
		params.put("appid", req.appId);
		params.put("noncestr", req.nonceStr);
		params.put("package", req.packageValue);
		params.put("partnerid", req.partnerId);
		params.put("prepayid", req.prepayId);
		params.put("timestamp", req.timeStamp);
		req.sign = getSign(params);
		return req;
	}

	/**
	 * 签名：非空参数按key排序拼接 k=v&amp;...&amp;key=API密钥，MD5后转大写
	 */
	private static String getSign(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		// Sorted by key in String order; with appid=a and body=b the signed text is
		// "appid=a&body=b&key=" followed by the API key.
		for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
			if (entry.getValue() == null || entry.getValue().length() == 0 || "sign".equals(entry.getKey()))
				continue;
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		sb.append("key=").append(Constant.WX_API_KEY);
		// Uppercase hex digest of that text.
		return md5(sb.toString()).toUpperCase();
	}

	/** 32位随机字符串 */
	private static String getNonceStr() {
		// A random long plus the current nanoTime, hashed so the nonce is always 32 hex
		// characters.
		return md5(String.valueOf(new Random().nextLong()) + System.nanoTime());
	}

	private static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff turns each signed byte into 0 to 255, giving two lowercase hex digits
				// per byte and 32 for the 16-byte digest.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static String toXml(Map<String, String> params) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Null values are left out, but unlike getSign, empty values are still written as
			// empty elements.
			if (entry.getValue() == null)
				continue;
			sb.append('<').append(entry.getKey()).append('>')
					.append(escape(entry.getValue()))
					.append("</").append(entry.getKey()).append('>');
		}
		sb.append("</xml>");
		return sb.toString();
	}

	private static String escape(String s) {
		// & is replaced first; doing it last would turn "a<b" into "a&amp;lt;b" instead of
		// "a&lt;b".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
