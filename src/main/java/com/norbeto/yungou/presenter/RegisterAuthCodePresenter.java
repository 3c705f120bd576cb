/*
 * Verifies a registration auth code and runs the resend countdown. getAuthCode requests a new code
 * and, on success, starts a once-per-second Runnable on a main-looper Handler that disables the
 * resend button and counts down. The Handler is created in onAttachView, so the countdown must not
 * start before attach. onDetachView removes pending ticks so that none reach a detached view.
 */
package com.norbeto.yungou.presenter;

import android.os.Handler;
import android.os.Looper;

import com.android.lib.ui.IView;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.BaseUser;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IRegisterAuthCodeView;

public class RegisterAuthCodePresenter extends AppBasePresenter<IRegisterAuthCodeView> {
    private IUser user;
    /**
     * Seconds left before another code may be requested; reset to 120 when the countdown ends.
     */
    private int getAgainTime = 120;

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        user = UserImp.getUser();
        handler = new Handler(Looper.getMainLooper());
    }

    public void mobileCheck() {
        // An empty code is rejected locally with a toast and no request is sent.
        if (StringUtil.isEmpty(getView().getAuthCode())) {
            ToastUtil.show("请填写收到的验证码");
        } else {
            user.mobileCheck(user.getUserId(), getView().getAuthCode(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result response) {
                    super.onSucceed(response);
                    getView().checkAuthCodeOk();
                }
            });
        }
    }

    public void getAuthCode() {
        user.getAuthCode(getView().getPhone(), new ProgressModelCallback<ObjectResult<BaseUser>>() {
            @Override
            public void onSucceed(ObjectResult<BaseUser> response) {
                super.onSucceed(response);
                startCountDown();
            }
        });
    }

    /**
     * 重发验证码的计时
     */
    private Handler handler;
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            //获取验证码后的计时
            if (getAgainTime < 0) {
                getView().setGetAuthCodeEnabled(true);
                getView().setGetAuthCodeText("重新获取");
                getAgainTime = 120;
                handler.removeCallbacks(countDown);
            } else {
                getView().setGetAuthCodeEnabled(false);
                getView().setGetAuthCodeText(getAgainTime-- + "s后重新获取");
                handler.postDelayed(countDown, 1000);
            }
        }
    };

    public void startCountDown() {
        handler.postDelayed(countDown, 0);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        handler.removeCallbacks(countDown);
    }

}
