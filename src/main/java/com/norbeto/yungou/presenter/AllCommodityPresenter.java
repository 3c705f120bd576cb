/*
 * Supplies the paged full commodity list. The commodity model is fetched when the view attaches.
 * getData then asks that model for the requested page, filtered by the view's current selection,
 * and passes the result to a ListModelCallback.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.ICommodity;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.AllCommodityAdapter;
import com.norbeto.yungou.ui.view.IAllCommodityView;

public class AllCommodityPresenter extends BaseRecyclerViewPresenter<IAllCommodityView> {

    private ICommodity commodity;

    @Override
    public void onAttachView(IView view) {
        // commodity is assigned only here, so getData must not run before a view is attached.
        super.onAttachView(view);
        commodity = CommodityImp.getCommodity();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new AllCommodityAdapter(getContext(), null, getView());
    }

    @Override
    public void getData(boolean isRefresh) {
        commodity.getAllCommodity(getView().getRequestPage(isRefresh), getView().getSelect(),
                new ListModelCallback<ListResult<Commodity>>(getView().getRequestPage(isRefresh)) {
                });
    }

}
