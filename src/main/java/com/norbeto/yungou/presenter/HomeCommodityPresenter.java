/*
 * Loads the home commodity list for the view's price value into a HomeCommodityAdapter, using the
 * commodity model fetched on attach.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.ICommodity;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.HomeCommodityAdapter;
import com.norbeto.yungou.ui.view.IHomeCommodityView;

public class HomeCommodityPresenter extends BaseRecyclerViewPresenter<IHomeCommodityView> {

    private ICommodity commodity;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        commodity = CommodityImp.getCommodity();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new HomeCommodityAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The model gets no page, and the callback is always built with page 1, so isRefresh
        // changes nothing here and every call loads the same single page.
        commodity.getHomeCommodity(getView().getPrice(), new ListModelCallback<ListResult<Commodity>>(1) {});
    }

}
