/*
 * Loads the user-center profile into the view and saves an edited name and signature back through
 * the user model. getUserInfo copies username, mobile, qianming and mobilecode onto the view's
 * fields. updateInfo rejects an empty name before calling userModify. Both methods look up the
 * user model on each call.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.bean.UserCenter;
import com.norbeto.yungou.ui.view.IPersonInfoUpdateView;
import com.norbeto.yungou.utils.StringUtil;

public class PersonInfoUpdatePresenter extends AppBasePresenter<IPersonInfoUpdateView> {

    public void updateInfo() {
        // This check uses the app's own StringUtil rather than the library one. Only the name is
        // required; the signature may be empty.
        if (StringUtil.isEmpty(getView().getName())) {
            ToastUtil.show("昵称不能为空");
        } else {
            UserImp.getUser().userModify(getView().getName(), getView().getSignature(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show("修改成功");
                    getView().onUpdateSucceed();
                }
            });
        }
    }

    public void getUserInfo() {
        UserImp.getUser().getUserCenterInfo(new ProgressModelCallback<ObjectResult<UserCenter>>() {
            @Override
            public void onSucceed(ObjectResult<UserCenter> bean) {
                super.onSucceed(bean);
                UserCenter data = bean.getData();
                getView().setName(data.getUsername());
                getView().setPhone(data.getMobile());
                getView().setSignature(data.getQianming());
                // The view is marked verified only when mobilecode is exactly "1". Any other
                // value, or null, gives false, because equals is called on the literal.
                getView().setVerify("1".equals(data.getMobilecode()));
            }
        });
    }

}
