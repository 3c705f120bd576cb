/*
 * Checks the phone number held by the view with StringUtil.isPhone. If it passes, asks the user
 * model to start password recovery for that number. On success it tells the view that the phone
 * was accepted, then toasts the server's message.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IRegisterPhoneView;

public class FindPasswordPhonePresenter extends AppBasePresenter<IRegisterPhoneView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    public void findPassword() {
        // A number that fails the check never reaches the model; the user gets a toast asking for
        // a correct phone number.
        if (StringUtil.isPhone(getView().getPhone())) {
            user.findPassword(getView().getPhone(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    getView().checkPhoneOk();
                    ToastUtil.show(bean.getMassage());
                }
            });
        } else {
            ToastUtil.show("请填写正确的手机号码");
        }
    }

}
