/*
 * Reads the commission balance for the recharge screen by requesting the first commissions page
 * under the loading overlay and showing only its total.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.CommissionDetailsResult;
import com.norbeto.yungou.ui.view.ICommissionRechargeView;

public class CommissionRechargePresenter extends AppBasePresenter<ICommissionRechargeView> {


    public CommissionRechargePresenter() {

    }

    public void getCommission() {
        // Page 1 suffices because only the total is read from the response.
        UserImp.getUser().getCommissions(1, new ProgressModelCallback<CommissionDetailsResult>() {
            @Override
            public void onSucceed(CommissionDetailsResult bean) {
                super.onSucceed(bean);
                getView().setTotalMoney(bean.getTotal());
            }
        });
    }

}
