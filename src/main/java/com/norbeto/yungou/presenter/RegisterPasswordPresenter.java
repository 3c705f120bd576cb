/*
 * Finishes registration by setting a password: the two entries must match exactly, otherwise a
 * toast asks for re-entry and nothing is sent.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IRegisterPasswordView;

public class RegisterPasswordPresenter extends AppBasePresenter<IRegisterPasswordView> {
    private IUser user;

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        user = UserImp.getUser();
    }

    public void setPassword() {
        if (!getView().getPassword().equals(getView().getPassword2())) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
        } else {
            // Registers under the user id held by the model from UserImp.getUser();
            // RegisterPhonePresenter stores that id with setUserId after a code is sent.
            user.register(user.getUserId(), getView().getPassword(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result response) {
                    super.onSucceed(response);
                    ToastUtil.show(response.getMassage());
                    getView().onRegisterSucceed();
                }
            });
        }
    }
}
