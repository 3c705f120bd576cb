/*
 * Pages through the main-screen show list from the app-action model. It reuses HasShowAdapter to
 * render the HasShow items, and fetches the model once on attach.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.AppActionImp;
import com.norbeto.yungou.model.IAppAction;
import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.HasShowAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class MainShowPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private IAppAction appAction;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        appAction = AppActionImp.getAppAction();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new HasShowAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Unlike HasShowPresenter, this presenter does not subscribe to SHOW_SUCCEED, so new
        // entries appear only when getData is next called.
        appAction.getMainShow(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<HasShow>>(getView().getRequestPage(isRefresh)) {});
    }

}
