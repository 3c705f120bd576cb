/*
 * Fixed values shared across the app: a page size, the server endpoint URLs the model classes post
 * to, and the WX_ payment settings. The model code uses an endpoint in one of three ways: as it
 * stands, passed with a page number through StringUtil.getPageUrl, or with "/" and an id appended.
 * All are public static final Strings, so they are compile-time constants inlined into each class
 * that reads them.
 */
package com.norbeto.yungou;

public class Constant {
	/**
	 * Kept as a String, not an int, like every other value in this class.
	 */
	public static final String PAGE_SIZE = "20";

	/**
	 * Each endpoint is a full URL with its route carried in the query string after "?/", so
	 * anything appended to it extends that route.
	 */
	public static final String MOBILE_CHECK = "http://shop.example/?/wap/user/mobilecheck";
	public static final String REGISTER = "http://shop.example/?/wap/user/register";
	public static final String LOGIN = "http://shop.example/?/wap/user/login";
	public static final String GET_AUTH_CODE = "http://shop.example/?/wap/user/getcode";
	public static final String RESET_PASSWORD = "http://shop.example/?/wap/finduser/resetpassword";
	public static final String FIND_PASSWORD = "http://shop.example/?/wap/finduser/findpassword";
	public static final String FIND_USER_CODE = "http://shop.example/?/wap/finduser/findusercode";
	public static final String CART_NUMBER = "http://shop.example/?/wap/cart/cartnumber";
	public static final String CASH_OUT = "http://shop.example/?/wap/member/cashout";
	public static final String COMMISSIONS = "http://shop.example/?/wap/member/commissions";
	public static final String APPLY_WITHDRAW = "http://shop.example/?/wap/member/cashoutbank";
	public static final String WITHDRAW_RECORD = "http://shop.example/?/wap/member/record";
	/**
	 * Used by addShowImage, which sends the picture as a multipart file part rather than a form
	 * field.
	 */
	public static final String ADD_SHOW_IMAGE = "http://shop.example/?/wap/member/singphotoup";
	public static final String GET_HAS_SHOW = "http://shop.example/?/wap/member/singlelist";
	public static final String ADD_SHOW = "http://shop.example/?/wap/member/singleinsert";
	public static final String GET_NOT_SHOW = "http://shop.example/?/wap/member/singlerecord";
	public static final String PAY_CART = "http://shop.example/?/wap/cart/pay";
	public static final String PAY_SUBMIT = "http://shop.example/?/wap/cart/paysubmit";
	public static final String MAIN_SHOW = "http://shop.example/?/wap/home/singlelist";
	public static final String USER_HEADER = "http://shop.example/?/wap/member/userphotoinsert";
	public static final String USER_MODIFY = "http://shop.example/?/wap/member/usermodify";
	/**
	 * MAIN_SHOW, GET_ALL_COMMODITY and GET_NEWEST_ANNOUNCE are the endpoints the model code passes
	 * through StringUtil.getPageUrl together with a page number.
	 */
	public static final String GET_ALL_COMMODITY = "http://shop.example/?/wap/home/goodslist";
	public static final String GET_NEWEST_ANNOUNCE = "http://shop.example/?/wap/home/lottery";
	public static final String DELETE_CART = "http://shop.example/?/wap/cart/delcart";
	/**
	 * Posted with the item id in shopid and the count in num.
	 */
	public static final String ADD_CART = "http://shop.example/?/wap/cart/addcart";
	public static final String GET_CART_LIST = "http://shop.example/?/wap/cart/cartlist";
	/**
	 * GET_GOODS, ANNOUNCE and SHOW_DETAILS get an id appended after "/", so id 15 sent to
	 * GET_GOODS ends its route in goods/15.
	 */
	public static final String GET_GOODS = "http://shop.example/?/wap/home/goods";
	public static final String ANNOUNCE = "http://shop.example/?/wap/home/dataserver";
	public static final String SHOW_DETAILS = "http://shop.example/?/wap/home/shaidandetail";
	public static final String AUTO_LOTTERY = "http://shop.example/?/wap/home/autolottery";
	public static final String INVITE_URL = "http://shop.example/?/wap/member/getinvitefriends";
	public static final String INVITE_FRIENDS = "http://shop.example/?/wap/member/invitefriends";
	/**
	 * SHOW_REPLY also gets the show id appended, while the reply text goes in the sdhf_content
	 * field.
	 */
	public static final String SHOW_REPLY = "http://shop.example/?/wap/home/sendshaidan";
	public static final String GET_EXPRESS = "http://shop.example/?/wap/member/getexpress";
	public static final String RECHARGE = "http://shop.example/?/wap/cart/addmoney";
	public static final String GET_ACCOUNT_DETAILS = "http://shop.example/?/wap/member/userbalance";
	public static final String ORDER_LIST = "http://shop.example/?/wap/member/orderlist";
	public static final String USER_BUY_LIST = "http://shop.example/?/wap/member/userbuylist";
	/**
	 * HOME is posted with a price in the yunjiage field and, unlike the list endpoints above, no
	 * page.
	 */
	public static final String HOME = "http://shop.example/?/wap/home";// 首页
	public static final String GET_USER_CENTER_INFO = "http://shop.example/?/wap/member";// 获取用户信息
	public static final String GET_SHIPPING_ADDRESS = "http://shop.example/?/wap/member/address";// 获取收货地址
	public static final String DELETE_SHIPPING_ADDRESS = "http://shop.example/?/wap/member/deladdress";// 删除收货地址
	public static final String UPDATE_SHIPPING_ADDRESS = "http://shop.example/?/wap/member/updateddress";// 更新收货地址
	public static final String ADD_SHIPPING_ADDRESS = "http://shop.example/?/wap/member/useraddress";// 添加收货地址

	/**
	 * MAIN_IMAGE sits under a different route group from the wap routes that the other endpoints
	 * share.
	 */
	public static final String MAIN_IMAGE = "http://shop.example/?/mobile/ajax/slides";// 主界面轮播图片

	/**
	 * The WX_ group holds payment settings rather than endpoints; because each is inlined where it
	 * is read, changing one means recompiling every class that uses it.
	 */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
	public static final String WX_API_KEY = "YOUR_WX_API_KEY";
	/**
	 * Same host as the endpoints, but it uses an index.php path instead of the query-style route.
	 */
	public static final String WX_PAY_NOTIFY_URL = "http://shop.example/index.php/pay/weixin_url/houtai";
}
