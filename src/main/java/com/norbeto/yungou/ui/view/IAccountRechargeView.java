package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：充值View
 */

public interface IAccountRechargeView extends IView {
    /**
     * 设置总金额
     * @param money 金额
     */
    void setTotalMoney(String money);

    /**
     * 充值金额
     * @return 充值金额
     */
    String getRechargeMoney();

    /**
     * 充值成功
     */
    void rechargeSucceed();
}
