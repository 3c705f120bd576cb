/*
 * Payment screen contract: it shows total, pay and money amounts plus cookies and blessing values,
 * reads back cookies, pay ids and a count, and takes a commodity list adapter and an int pay type.
 */
package com.norbeto.yungou.ui.view;

import android.support.v7.widget.RecyclerView;

import com.android.lib.ui.IView;

/**
 * Description：购物车支付View
 */
public interface ICartPayView extends IView {
    void setTotalPrice(String price);

    void setPayMoney(String payMoney);

    void setCookies(String cookies);

    void setBlessing(String blessing);

    String getCookies();

    String getPayIds();

    String getNum();

    void setCommodityAdapter(RecyclerView.Adapter adapter);

    void setPayType(int type);

    void onPaySucceed();

    void setMoney(String money);

}
