/*
 * Contract for the requests made on the user's behalf, covering account sign-up and login,
 * password recovery, cart and payment, recharge and withdrawals, commissions, shows, shipping
 * addresses, profile and purchase records. Each request method returns nothing and hands its
 * parsed reply to a ModelCallback typed by the bean it expects. The interface also carries the
 * session state that HttpClient reads on every request: isLogin decides whether a uid field is
 * added, and getUserId supplies its value.
 */
package com.norbeto.yungou.model;

import com.norbeto.yungou.model.bean.AccountDetailsResult;
import com.norbeto.yungou.model.bean.BaseUser;
import com.norbeto.yungou.model.bean.BuyRecord;
import com.norbeto.yungou.model.bean.CartPayResult;
import com.norbeto.yungou.model.bean.CommissionDetailsResult;
import com.norbeto.yungou.model.bean.ExpressInfo;
import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.model.bean.InviteUrl;
import com.norbeto.yungou.model.bean.InvitedFriends;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.NotShow;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.ObtainedCommodity;
import com.norbeto.yungou.model.bean.Order;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.bean.ShippingAddress;
import com.norbeto.yungou.model.bean.UserCenter;
import com.norbeto.yungou.model.bean.WithdrawRecord;
import com.norbeto.yungou.model.callback.ModelCallback;

import java.io.File;

/**
 * Paged methods take an int page, while money, counts and ids are Strings. The callback type fixes
 * how the reply is parsed: login and getAuthCode both expect ObjectResult<BaseUser>, while
 * register and the other plain actions expect only Result.
 */
public interface IUser {
	// 手机号码检测
	void mobileCheck(String uid, String authCode,
			ModelCallback<Result> modelCallback);

	// 注册
	void register(String uid, String password,
			ModelCallback<Result> modelCallback);

	// 登录
	void login(String mobile, String password,
			ModelCallback<ObjectResult<BaseUser>> modelCallback);

	// 获取手机验证码
	void getAuthCode(String mobile,
			ModelCallback<ObjectResult<BaseUser>> modelCallback);

	// 重置密码
	void resetPassword(String mobile, String password,
			ModelCallback<Result> modelCallback);

	// 找回密码
	void findUserCode(String mobile, String authCode,
			ModelCallback<Result> modelCallback);

	// 重置登录密码
	void findPassword(String mobile, ModelCallback<Result> modelCallback);

	// 获取购物车商品数量
	void getCartNumber(ModelCallback<ObjectResult<String>> modelCallback);

	// 提现
	void cashOut(String money, ModelCallback<Result> modelCallback);

	// 佣金明细
	void getCommissions(int page,
			ModelCallback<CommissionDetailsResult> modelCallback);

	// 申请提现
	void applyWithdraw(String money, String name, String bankName, String bankShop,
			String bankAccount, String phone, ModelCallback<Result> modelCallback);

	// 提现记录
	void getWithdrawRecord(ModelCallback<ListResult<WithdrawRecord>> modelCallback);

	// 已晒单
	void getHasShow(int page, ModelCallback<ListResult<HasShow>> modelCallback);

	// 未晒单
	void getNotShow(int page, ModelCallback<ListResult<NotShow>> modelCallback);

	// 支付购物车商品
	void payCart(String shopId, String num,
			ModelCallback<ObjectResult<CartPayResult>> modelCallback);

	// 提交支付
	void paySubmit(String cookies, String payType,
			ModelCallback<ObjectResult<Order>> modelCallback);

	// 用户中心信息
	void getUserCenterInfo(
			ModelCallback<ObjectResult<UserCenter>> modelCallback);

	// 获取收货地址
	void getShippingAddress(
			ModelCallback<ListResult<ShippingAddress>> modelCallback);

	// 更新用户头像
	void updateHeader(File file, ModelCallback<Result> modelCallback);

	// 修改用户基本信息
	void userModify(String username, String sign, ModelCallback<Result> modelCallback);

	// 购买记录
	void getBuyRecord(int page, String type,
			ModelCallback<ListResult<BuyRecord>> modelCallback);

	// 删除购物车
	void deleteCart(String ids, ModelCallback<Result> modelCallback);

	// 邀请链接
	void getInviteUrl(ModelCallback<ObjectResult<InviteUrl>> modelCallback);

	// 邀请好友
	void getInvitedFriends(int page,
			ModelCallback<ListResult<InvitedFriends>> modelCallback);

	// 删除收货地址
	void deleteShippingAddress(String id, ModelCallback<Result> modelCallback);

	// 更新收货地址
	void updateShippingAddress(String id, String province, String city,
			String county, String address, String zip, String name,
			String mobile, ModelCallback<Result> modelCallback);

	// 添加收货地址
	void addShippingAddress(String province, String city, String county,
			String address, String zip, String name, String mobile,
			ModelCallback<Result> modelCallback);

	// 添加晒单
	void addShow(String id, String title, String content, String image,
			ModelCallback<Result> modelCallback);

	// 获取物流信息
	void getExpress(String company, String companyCode,
			ModelCallback<ListResult<ExpressInfo>> modelCallback);

	// 充值
	void recharge(String money,
			ModelCallback<ObjectResult<Order>> modelCallback);

	// 获取个人余额，积分，金币信息
	void getAccountDetails(
			ModelCallback<AccountDetailsResult> modelCallback);

	// 获取获得商品
	void getObtainedCommodity(int page,
			ModelCallback<ListResult<ObtainedCommodity>> modelCallback);

	// 是否登录
	boolean isLogin();

	// 设置登录状态
	void setIsLogin(boolean isLogin);

	/**
	 * This is the value HttpClient sends as uid, but HttpClient reads it only while isLogin is
	 * true, so any id held while logged out is not sent.
	 */
	String getUserId();

	/**
	 * Setting the id alone does not put it on requests; setIsLogin(true) must also be in effect.
	 * Both changes apply from the next request HttpClient builds, since it reads them each time.
	 */
	void setUserId(String userId);

}
