/*
 * Starts registration from a phone number: a number that fails StringUtil.isPhone is rejected with
 * a toast, otherwise an auth code is requested with a progress indicator.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.BaseUser;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.ui.view.IRegisterPhoneView;

public class RegisterPhonePresenter extends AppBasePresenter<IRegisterPhoneView> {
    private IUser user;

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        user = UserImp.getUser();
    }

    public void getAuthCode() {
        if (!StringUtil.isPhone(getView().getPhone())) {
            ToastUtil.show("请填写正确的手机号码");
        } else {
            user.getAuthCode(getView().getPhone(), new ProgressModelCallback<ObjectResult<BaseUser>>() {
                @Override
                public void onSucceed(ObjectResult<BaseUser> response) {
                    super.onSucceed(response);
                    // Keeps the returned uid on the user model so the later code check and
                    // password steps can send it as the user id, then advances the view and shows
                    // the server message.
                    user.setUserId(response.getData().getUid());
                    getView().checkPhoneOk();
                    ToastUtil.show(response.getMassage());
                }
            });
        }
    }
}
