/*
 * Recharge payment contract: it shows price, pay price and money strings, supplies the
 * RechargeMoney choice and is told when payment succeeds.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.RechargeMoney;

public interface IRechargePayView extends IView {
    void setPrice(String price);

    void setPayPrice(String price);

    void setMoney(String money);

    RechargeMoney getRechargeMoney();

    void onPaySucceed();
}
