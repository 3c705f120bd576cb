/*
 * Pages through the user's ObtainedCommodity records from the user model into an
 * ObtainedCommodityAdapter. The model is fetched in onAttachView, which must run before getData.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.ObtainedCommodity;
import com.norbeto.yungou.ui.adapter.ObtainedCommodityAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class ObtainedCommodityPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new ObtainedCommodityAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The page comes from getRequestPage(isRefresh) and is passed both to the model and to the
        // callback, so each result is tied to the page that was asked for.
        user.getObtainedCommodity(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<ObtainedCommodity>>(getView().getRequestPage(isRefresh)) {});
    }

}
