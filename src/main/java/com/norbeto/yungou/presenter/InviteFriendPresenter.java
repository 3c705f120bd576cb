/*
 * Asks the user model for the invite URL and passes it to the view. The model is looked up on each
 * call instead of being cached on attach.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.InviteUrl;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.ui.view.IInviteFriendView;

public class InviteFriendPresenter extends AppBasePresenter<IInviteFriendView> {

    public void getInviteUrl() {
        UserImp.getUser().getInviteUrl(new ProgressModelCallback<ObjectResult<InviteUrl>>() {
            @Override
            public void onSucceed(ObjectResult<InviteUrl> bean) {
                super.onSucceed(bean);
                // Assumes getData() is non-null whenever the call succeeds.
                getView().setUrl(bean.getData().getUrl());
            }
        });
    }

}
