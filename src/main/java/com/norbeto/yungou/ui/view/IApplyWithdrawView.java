package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：申请提现View
 */

public interface IApplyWithdrawView extends IView {
    /**
     * 获取要提现的金额
     * @return 金额
     */
    String getMoney();

    /**
     * 获取真实姓名
     * @return 真实姓名
     */
    String getName();

    /**
     * 获取银行账号
     * @return 银行账号
     */
    String getBankAccount();

    /**
     * 获取银行名称
     * @return 银行名称
     */
    String getBankName();

    /**
     * 银行支行
     * @return 银行支行
     */
    String getBankShop();

    /**
     * 手机号
     * @return 手机号
     */
    String getPhone();

    /**
     * 申请提现提交
     */
    void onSubmit();
}
