/*
 * Lists NotShow entries page by page through the user model into a NotShowAdapter. It subscribes
 * only to SHOW_SUCCEED and reloads the list with isRefresh set to true when that event arrives.
 * This keeps the list in step after an entry is shown elsewhere.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.NotShow;
import com.norbeto.yungou.ui.adapter.NotShowAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class NotShowPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new NotShowAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Both the request and the callback take the page from getRequestPage(isRefresh). A
        // refresh and a later page differ only in that number.
        user.getNotShow(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<NotShow>>(getView().getRequestPage(isRefresh)) {});
    }

    @Override
    public void onChange(EventMessage e) {
        super.onChange(e);
        // super.onChange runs first for every event. Only SHOW_SUCCEED triggers a reload; other
        // types are ignored here.
        if (EventType.SHOW_SUCCEED.equals(e.getEventType())) {
            getData(true);
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[] {EventType.SHOW_SUCCEED};
    }

}
