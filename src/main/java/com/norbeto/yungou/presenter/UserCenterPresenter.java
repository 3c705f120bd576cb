/*
 * Fills the user center screen and uploads a new avatar. getUserCenterInfo loads profile data
 * without a progress indicator and ends in onAfter by telling the view the load finished. It is
 * also rerun when a login success event arrives, the only event observed. updateHeader compresses
 * and saves the picked image to a new file, uploads it with a progress message, and deletes that
 * file once the upload succeeds or fails.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.app.BaseApp;
import com.android.lib.observer.EventMessage;
import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.bean.UserCenter;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.view.IUserCenterView;
import com.norbeto.yungou.utils.ImageUtil;
import com.norbeto.yungou.utils.StringUtil;

import java.io.File;

/**
 * 用户中心Presenter
 */
public class UserCenterPresenter extends AppBasePresenter<IUserCenterView> {
    private IUser user;

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        user = UserImp.getUser();
    }

    public void getUserCenterInfo() {
        user.getUserCenterInfo(new ModelCallback<ObjectResult<UserCenter>>() {
            @Override
            public void onSucceed(ObjectResult<UserCenter> bean) {
                super.onSucceed(bean);
                UserCenter userCenter = bean.getData();
                getView().setUserHeader(userCenter.getImg());
                // Falls back to the mobile number when the username is empty.
                getView().setUserName(StringUtil.isEmpty(userCenter.getUsername()) ? userCenter.getMobile() : userCenter.getUsername());
                getView().setBalance(userCenter.getMoney());
                getView().setBlessingScore(userCenter.getScore());
                getView().setEmpiricalValue(userCenter.getJingyan());
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // A failure code of 10007 opens the login and register screen, started from the
                // app's first activity.
                if (code == 10007) {
                    LoginRegisterActivity_.intent(BaseApp.getFirstActivity()).start();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                getView().onLoadDataComplete();
            }
        });
    }

    public void updateHeader(File file) {
        final File compressedFile;
        try {
            // Any exception from compressing or saving aborts before upload, with a toast and the
            // progress indicator closed if it is showing.
            compressedFile = ImageUtil.saveImage(ImageUtil.compressImage(file.getPath()));
        } catch (Exception e) {
            ToastUtil.show("图片错误，请重试");
            if (getProgressViewPresenter().isShowing()) {
                getProgressViewPresenter().dismiss();
            }
            return;
        }
        UserImp.getUser().updateHeader(compressedFile, new ProgressModelCallback<Result>("头像上传中...") {
            @Override
            public void onSucceed(Result bean) {
                super.onSucceed(bean);
                // The compressed copy is only for upload, so it is deleted on both success and
                // failure; the picked original file is left alone.
                compressedFile.delete();
                ToastUtil.show("头像修改成功");
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                compressedFile.delete();
            }
        });
    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if (message.getEventType().equals(EventType.LOGIN_SUCCEED)) {
            getUserCenterInfo();
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[]{EventType.LOGIN_SUCCEED};
    }
}
