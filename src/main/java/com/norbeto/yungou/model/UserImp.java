/*
 * Keeps the user's login state and user id in a private SharedPreferences file, and sends every
 * account, member, cart, withdrawal, address and show operation to the mall server as a POST built
 * with HttpClient. Each network method is independent: it builds one request from its arguments
 * and hands the response to an HttpModelCallback that wraps the caller's ModelCallback. The login
 * state is never updated by the network calls themselves. A caller must store the outcome through
 * setUserId and setIsLogin, and isLogin reads both values back. The single instance is reached
 * through getUser.
 */
package com.norbeto.yungou.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.lib.app.BaseApp;
import com.norbeto.yungou.http.HttpClient;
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
import com.norbeto.yungou.model.callback.HttpModelCallback;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.utils.StringUtil;

import java.io.File;

public class UserImp implements IUser {
    /**
     * Name of the preferences file that all four preference methods read and write. The id and
     * login-flag keys live side by side in this file.
     */
    private static final String USER_INFO = "user_info";
    private static final String USER_ID = "user_id";
    private static final String IS_LOGIN = "is_login";

    /**
     * Private so that the instance held by Holder is the only one.
     */
    private UserImp() {
    }

    /**
     * Holder is initialised on the first call, so the instance is created lazily, and JVM class
     * initialisation makes this safe across threads.
     */
    public static UserImp getUser() {
        return Holder.USER_IMP;
    }

    @Override
    public String getUserId() {
        // The preferences are looked up on every call instead of being cached, so a value just
        // written through setUserId or setIsLogin is seen on the next read.
        SharedPreferences sp = BaseApp.getAppContext().getSharedPreferences(USER_INFO,
                Context.MODE_PRIVATE);
        // Returns null when no id has ever been stored, and an empty string after
        // setIsLogin(false) has cleared it.
        return sp.getString(USER_ID, null);
    }

    @Override
    public void setUserId(String id) {
        SharedPreferences sp = BaseApp.getAppContext().getSharedPreferences(USER_INFO,
                Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getUserId already sees the new id.
        sp.edit().putString(USER_ID, id).apply();
    }

    @Override
    public boolean isLogin() {
        SharedPreferences sp = BaseApp.getAppContext().getSharedPreferences(USER_INFO,
                Context.MODE_PRIVATE);
        boolean isLogin = sp.getBoolean(IS_LOGIN, false);
        // Both conditions must hold. The stored flag must be true and getUserId must not count as
        // empty under StringUtil.isEmpty, so a true flag alone does not mean the user is logged
        // in.
        return isLogin && !StringUtil.isEmpty(getUserId());
    }

    @Override
    public void setIsLogin(boolean isLogin) {
        SharedPreferences sp = BaseApp.getAppContext().getSharedPreferences(USER_INFO,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(IS_LOGIN, isLogin).apply();
        // Logging out also overwrites the id with an empty string rather than removing the key.
        // After logout isLogin stays false even if the flag is later set true without a new id.
        if (!isLogin)
            setUserId("");
    }

    @Override
    public void login(String username, String password, ModelCallback<ObjectResult<BaseUser>> callback) {
        // Only sends the credentials and reports the parsed BaseUser result. Nothing is written to
        // preferences here, so the caller has to store the id and flag on success.
        HttpClient.post().url("http://mall.example/?/wap/user/login")
                .addParams("username", username)
                .addParams("password", password)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void register(String uid, String password, ModelCallback<Result> callback) {
        HttpClient.post().url("http://mall.example/?/wap/user/register")
                .addParams("uid", uid)
                .addParams("password", password).build()
                .execute(new HttpModelCallback<>(callback));
    }

    /**
     * Asks the server to issue a code for the given mobile number. The result is parsed as an
     * ObjectResult of BaseUser.
     */
    @Override
    public void getAuthCode(String mobile, ModelCallback<ObjectResult<BaseUser>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/user/getcode")
                .addParams("mobile", mobile)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    /**
     * Sends the user's uid together with the code the user received, under the form keys uid and
     * code.
     */
    @Override
    public void mobileCheck(String uid, String authCode, ModelCallback<Result> callback) {
        HttpClient.post().url("http://mall.example/?/wap/user/mobilecheck")
                .addParams("uid", uid).addParams("code", authCode)
                .build().execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void findPassword(String mobile, ModelCallback<Result> callback) {
        // The three password-recovery calls all send the mobile number under the form key name.
        // findUserCode then checks the code, and resetPassword sends the new password as
        // userpassword.
        HttpClient.post().url("http://mall.example/?/wap/finduser/findpassword").addParams("name", mobile)
                .build().execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void findUserCode(String mobile, String authCode, ModelCallback<Result> callback) {
        HttpClient.post().url("http://mall.example/?/wap/finduser/findusercode").addParams("name", mobile)
                .addParams("code", authCode)
                .build().execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void resetPassword(String mobile, String password, ModelCallback<Result> callback) {
        HttpClient.post().url("http://mall.example/?/wap/finduser/resetpassword").addParams("name", mobile)
                .addParams("userpassword",password)
                .build().execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getUserCenterInfo(ModelCallback<ObjectResult<UserCenter>> callback) {
        // Sends no parameters at all. The response is parsed into a single UserCenter object.
        HttpClient.post().url("http://mall.example/?/wap/member").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getBuyRecord(int page, String type, ModelCallback<ListResult<BuyRecord>> callback) {
        // StringUtil.getPageUrl combines the page number with the base path. The record type
        // string is sent as the istype form field.
        HttpClient.post().url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/userbuylist"))
                .addParams("istype", type)
                .build().execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getObtainedCommodity(int page, ModelCallback<ListResult<ObtainedCommodity>> callback) {
        HttpClient.post().url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/orderlist")).build()
                .execute(new HttpModelCallback<>(callback));
    }

    /**
     * Sends both the company name and its code. The response is parsed as a list of ExpressInfo
     * entries.
     */
    @Override
    public void getExpress(String company, String companyCode, ModelCallback<ListResult<ExpressInfo>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/getexpress")
                .addParams("company", company)
                .addParams("company_code", companyCode).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getHasShow(int page, ModelCallback<ListResult<HasShow>> callback) {
        HttpClient.post().url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/singlelist")).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getNotShow(int page, ModelCallback<ListResult<NotShow>> callback) {
        HttpClient.post()
                .url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/singlerecord"))
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getInvitedFriends(int page, ModelCallback<ListResult<InvitedFriends>> callback) {
        HttpClient.post().url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/invitefriends"))
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    /**
     * Paged like the other member lists, but the response is parsed into CommissionDetailsResult
     * rather than a ListResult.
     */
    @Override
    public void getCommissions(int page, ModelCallback<CommissionDetailsResult> callback) {
        HttpClient.post().url(StringUtil.getPageUrl(page, "http://mall.example/?/wap/member/commissions"))
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void applyWithdraw(String money, String name, String bankName, String bankShop,
                              String bankAccount, String phone, ModelCallback<Result> callback) {
        // Every argument is sent as the string it was given, with no parsing or validation here.
        // The amount goes in money and the bank details go in the txt-prefixed fields.
        HttpClient.post().url("http://mall.example/?/wap/member/cashoutbank")
                .addParams("money", money)
                .addParams("txtUserName", name)
                .addParams("txtBankName", bankName)
                .addParams("txtSubBank", bankShop)
                .addParams("txtBankNo", bankAccount)
                .addParams("txtPhone", phone)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void cashOut(String money, ModelCallback<Result> callback) {
        // The amount is sent under txtCZMoney, a different key from the money field used by
        // applyWithdraw.
        HttpClient.post().url("http://mall.example/?/wap/member/cashout")
                .addParams("txtCZMoney", money)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getWithdrawRecord(ModelCallback<ListResult<WithdrawRecord>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/record").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getAccountDetails(ModelCallback<AccountDetailsResult> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/userbalance").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void payCart(String shopId, String num, ModelCallback<ObjectResult<CartPayResult>> callback) {
        // shopId and num are passed through as strings under shopid and num. The response carries
        // a CartPayResult.
        HttpClient.post().url("http://mall.example/?/wap/cart/pay").addParams("shopid", shopId)
                .addParams("num", num).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getCartNumber(ModelCallback<ObjectResult<String>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/cart/cartnumber").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void recharge(String money, ModelCallback<ObjectResult<Order>> callback) {
        // The amount is sent as money. The result is an Order, which is what paySubmit's callback
        // also receives.
        HttpClient.post().url("http://mall.example/?/wap/cart/addmoney").addParams("money", money).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void paySubmit(String cookies, String payType, ModelCallback<ObjectResult<Order>> callback) {
        // The cookies argument is sent as an ordinary form field named cookies, and the payment
        // type goes in pay_id.
        HttpClient.post().url("http://mall.example/?/wap/cart/paysubmit").addParams("cookies", cookies)
                .addParams("pay_id",payType).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void deleteCart(String ids, ModelCallback<Result> callback) {
        // The ids string is sent under the same shopid key that payCart uses.
        HttpClient.post().url("http://mall.example/?/wap/cart/delcart").addParams("shopid", ids).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getInviteUrl(ModelCallback<ObjectResult<InviteUrl>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/getinvitefriends").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void getShippingAddress(ModelCallback<ListResult<ShippingAddress>> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/address").build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void addShippingAddress(String province, String city, String county, String address,
                                   String zip, String name, String mobile, ModelCallback<Result> callback) {
        // Each argument maps to one form field: province to sheng, city to shi, county to xian,
        // street address to jiedao, zip to youbian, and recipient name to shouhuoren. The mobile
        // number keeps the key mobile.
        HttpClient.post().url("http://mall.example/?/wap/member/useraddress")
                .addParams("sheng", province)
                .addParams("shi", city)
                .addParams("xian", county)
                .addParams("jiedao", address)
                .addParams("youbian", zip)
                .addParams("shouhuoren", name)
                .addParams("mobile", mobile)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void updateShippingAddress(String id, String province, String city, String county,
                                      String address, String zip, String name, String mobile, ModelCallback<Result> callback) {
        // The id picks the target path. With an empty id the request goes to the bare updateddress
        // path, and with id "12" the path ends in updateddress/12. The form fields are the same as
        // in addShippingAddress.
        HttpClient.post().url(StringUtil.isEmpty(id) ? "http://mall.example/?/wap/member/updateddress" : "http://mall.example/?/wap/member/updateddress/" + id)
                .addParams("sheng", province)
                .addParams("shi", city)
                .addParams("xian", county)
                .addParams("jiedao", address)
                .addParams("youbian", zip)
                .addParams("shouhuoren", name)
                .addParams("mobile", mobile)
                .build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void deleteShippingAddress(String id, ModelCallback<Result> callback) {
        // The id is appended straight onto the path as its last segment, and no form fields are
        // sent.
        HttpClient.post().url("http://mall.example/?/wap/member/deladdress/" + id).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void userModify(String username, String sign, ModelCallback<Result> callback) {
        HttpClient.post().url("http://mall.example/?/wap/member/usermodify").addParams("username", username)
                .addParams("qianming", sign).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void updateHeader(File file, ModelCallback<Result> callback) {
        // file.getName() is called before the request is built, so file must not be null. The file
        // is uploaded as a multipart part named Filedata under its own file name.
        HttpClient.post().url("http://mall.example/?/wap/member/userphotoinsert").addFile("Filedata", file.getName(), file).build()
                .execute(new HttpModelCallback<>(callback));
    }

    @Override
    public void addShow(String id,String title, String content, String image, ModelCallback<Result> callback) {
        // id becomes the last path segment. The image is sent as the text field fileurl_tmp, not
        // uploaded as a file the way updateHeader does.
        HttpClient.post().url("http://mall.example/?/wap/member/singleinsert/" + id).addParams("title", title)
                .addParams("content", content).addParams("fileurl_tmp", image).build()
                .execute(new HttpModelCallback<>(callback));
    }

    /**
     * Loaded only when getUser first reads USER_IMP, which gives the lazy, single creation of the
     * instance.
     */
    private static class Holder {
        static final UserImp USER_IMP = new UserImp();
    }
}
