/*
 * Logs in with the phone number and password from the view. On success it toasts the server's
 * message, stores the returned uid and the logged-in flag on the user model, tells the view, and
 * broadcasts LOGIN_SUCCEED with a null payload.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.Notify;
import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.BaseUser;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.ui.view.ILoginView;

public class LoginPresenter extends AppBasePresenter<ILoginView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    public void login() {
        user.login(getView().getPhoneNum(), getView().getPassword(), new ProgressModelCallback<ObjectResult<BaseUser>>("登录中...") {
            @Override
            public void onSucceed(ObjectResult<BaseUser> bean) {
                super.onSucceed(bean);
                ToastUtil.show(bean.getMassage());
                loginSucceed(bean.getData());
            }
        });
    }

    /**
     * The user model is updated before the view is told and before the event is sent, so code
     * reacting to LOGIN_SUCCEED already sees the new uid and login state. data must not be null.
     */
    public void loginSucceed(BaseUser data) {
        user.setUserId(data.getUid());
        user.setIsLogin(true);
        getView().loginSucceed();
        Notify.getInstance().notifyEvent(EventType.LOGIN_SUCCEED, null);
    }

}
