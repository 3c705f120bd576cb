/*
 * Drives the auth-code step of password recovery. findPassword asks the server to send a code to
 * the view's phone and, on success, starts a resend countdown. findUserCode checks the entered
 * code and tells the view when it passes. The countdown is a single Runnable that reposts itself
 * every second on a main-looper Handler. onAttachView must run before any of these calls, because
 * it creates that handler and fetches the user model; onDetachView removes any tick still pending.
 */
package com.norbeto.yungou.presenter;

import android.os.Handler;
import android.os.Looper;

import com.android.lib.ui.IView;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IRegisterAuthCodeView;

public class FindPasswordAuthCodePresenter extends AppBasePresenter<IRegisterAuthCodeView> {

    private IUser user;
    private Handler handler;
    /**
     * Seconds left before the resend button is enabled again. The counter goes back to 120 when a
     * countdown finishes.
     */
    private int getAgainTime = 120;
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // The counter runs from 120 down to 0 inclusive, so the button stays disabled for 121
            // ticks. The next tick sees -1, so it re-enables the button, sets the resend text and
            // resets the counter for the next run.
            if (getAgainTime < 0) {
                getView().setGetAuthCodeEnabled(true);
                getView().setGetAuthCodeText("重新获取");
                getAgainTime = 120;
                // Removes any queued tick, so nothing runs after the reset until startCountDown
                // posts again.
                handler.removeCallbacks(countDown);
                return;
            }
            getView().setGetAuthCodeEnabled(false);
            // The post-decrement shows the current value, for example 120, and leaves 119 for the
            // next tick one second later.
            getView().setGetAuthCodeText(getAgainTime-- + "s后重新获取");
            handler.postDelayed(countDown, 1000);
        }
    };

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
        handler = new Handler(Looper.getMainLooper());
    }

    public void findUserCode() {
        // An empty code never reaches the model; a toast asks for the received code instead.
        if (StringUtil.isEmpty(getView().getAuthCode())) {
            ToastUtil.show("请填写收到的验证码");
        } else {
            user.findUserCode(getView().getPhone(), getView().getAuthCode(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show(bean.getMassage());
                    getView().checkAuthCodeOk();
                }
            });
        }
    }

    public void findPassword() {
        user.findPassword(getView().getPhone(), new ProgressModelCallback<Result>() {
            @Override
            public void onSucceed(Result bean) {
                super.onSucceed(bean);
                ToastUtil.show(bean.getMassage());
                startCountDown();
            }
        });
    }

    public void startCountDown() {
        // A zero delay queues the first tick at once on the main looper, so the button is disabled
        // on the next loop pass.
        handler.postDelayed(countDown, 0);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        handler.removeCallbacks(countDown);
    }

}
