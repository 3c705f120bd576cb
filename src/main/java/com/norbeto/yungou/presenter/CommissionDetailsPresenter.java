/*
 * Binds the commission details view to the list base with a null adapter, which attach passes to
 * the view, and a getData that sends no request.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.norbeto.yungou.ui.view.ICommissionDetailsView;

public class CommissionDetailsPresenter extends BaseRecyclerViewPresenter<ICommissionDetailsView> {

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return null;
    }

    @Override
    public void getData(boolean isRefresh) {

    }


}
