/*
 * Pages through the user's invited friends from the user model into an InvitedFriendsAdapter. The
 * model is fetched in onAttachView, which must run before getData.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.InvitedFriends;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.InvitedFriendsAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class InvitedFriendsPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new InvitedFriendsAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // getRequestPage(isRefresh) is read twice, once for the request and once for the callback.
        // Both reads must give the same page so that the results land where they were asked for.
        user.getInvitedFriends(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<InvitedFriends>>(getView().getRequestPage(isRefresh)) {});
    }

}
