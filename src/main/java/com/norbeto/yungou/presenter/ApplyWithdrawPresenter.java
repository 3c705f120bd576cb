/*
 * Validates a withdrawal form held by the view and submits it. submit checks amount, holder name,
 * bank name, branch, account and phone in that order, then shows a prompt for the first empty one
 * and stops. When all six are filled, it sends them through UserImp under the loading overlay,
 * then confirms with a toast and tells the view via onSubmit.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IApplyWithdrawView;
import com.norbeto.yungou.utils.StringUtil;

public class ApplyWithdrawPresenter extends AppBasePresenter<IApplyWithdrawView> {

    public ApplyWithdrawPresenter() {

    }

    public void submit() {
        IApplyWithdrawView view = getView();
        // With the amount filled but the name empty, only the name prompt appears and no request
        // is sent.
        if (StringUtil.isEmpty(view.getMoney())) {
            ToastUtil.show("请输入提现金额");
        } else if (StringUtil.isEmpty(view.getName())) {
            ToastUtil.show("请输入开户人姓名");
        } else if (StringUtil.isEmpty(view.getBankName())) {
            ToastUtil.show("请输入银行名称");
        } else if (StringUtil.isEmpty(view.getBankShop())) {
            ToastUtil.show("请输入开户行");
        } else if (StringUtil.isEmpty(view.getBankAccount())) {
            ToastUtil.show("请输入银行账户");
        } else if (StringUtil.isEmpty(view.getPhone())) {
            ToastUtil.show("请输入联系电话");
        } else {
            UserImp.getUser().applyWithdraw(view.getMoney(), view.getName(), view.getBankName(),
                    view.getBankShop(), view.getBankAccount(), view.getPhone(), new ProgressModelCallback<Result>() {
                        @Override
                        public void onSucceed(Result bean) {
                            super.onSucceed(bean);
                            ToastUtil.show("提交成功，请耐心等待审核");
                            getView().onSubmit();
                        }
                    });
        }
    }

}
