/*
 * Lists HasShow entries page by page through the user model into a HasShowAdapter.
 * getObserverEventType subscribes to SHOW_SUCCEED alone. When that event arrives, onChange reloads
 * the list with isRefresh set to true. The user model is fetched once on attach.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.HasShowAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class HasShowPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new HasShowAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The page from getRequestPage(isRefresh) goes both to the model request and to the
        // callback, which ties each result to the page that was asked for.
        user.getHasShow(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<HasShow>>(getView().getRequestPage(isRefresh)) {});
    }

    @Override
    public void onChange(EventMessage e) {
        super.onChange(e);
        // super.onChange always runs first. Any other event type passes through without a reload.
        if (EventType.SHOW_SUCCEED.equals(e.getEventType())) {
            getData(true);
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[] {EventType.SHOW_SUCCEED};
    }

}
