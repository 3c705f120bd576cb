/*
 * Pages through NewestAnnounce items from the commodity model into a NewestAnnounceAdapter. The
 * model is looked up once when the view attaches.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.ICommodity;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.NewestAnnounce;
import com.norbeto.yungou.ui.adapter.NewestAnnounceAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class NewestAnnouncePresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    private ICommodity commodity;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        commodity = CommodityImp.getCommodity();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new NewestAnnounceAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The only input for each call is the page from getRequestPage(isRefresh). The same page
        // is passed to the callback so that results are matched to that page.
        commodity.getNewestAnnounce(getView().getRequestPage(isRefresh), new ListModelCallback<ListResult<NewestAnnounce>>(getView().getRequestPage(isRefresh)) {});
    }

}
