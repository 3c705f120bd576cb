/*
 * Resets the password for the view's phone once both password fields match. After a successful
 * call it toasts the server's message and notifies the view.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IFindPasswordView;

public class FindPasswordPresenter extends AppBasePresenter<IFindPasswordView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    public void resetPassword() {
        // Only equality is checked here. Two empty but equal fields still go to the model, and
        // getPassword() must not return null, because equals is called on it.
        if (!getView().getPassword().equals(getView().getPassword2())) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
        } else {
            user.resetPassword(getView().getPhone(), getView().getPassword(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show(bean.getMassage());
                    getView().resetPasswordSucceed();
                }
            });
        }
    }

}
