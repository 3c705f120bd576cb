package com.norbeto.yungou.presenter;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IAccountRechargeView;
import com.norbeto.yungou.utils.StringUtil;

/**
 * Checks the amount typed in the view and, when it is non-empty, sends it to the user model. On
 * success it shows a toast and tells the view.
 */
public class AccountRechargePresenter extends AppBasePresenter<IAccountRechargeView> {

    public void recharge() {
        // An empty amount stops here with a prompt, and no request is sent.
        if (StringUtil.isEmpty(getView().getRechargeMoney())) {
            ToastUtil.show("请输入充值金额");
        } else {
            UserImp.getUser().cashOut(getView().getRechargeMoney(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show("充值成功");
                    getView().rechargeSucceed();
                }
            });
        }
    }

}
