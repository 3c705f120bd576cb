/*
 * Pages through commission entries with a CommissionAdapter that starts empty. On each successful
 * page it also updates the income, balance and spent totals from the same response.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.CommissionDetailsResult;
import com.norbeto.yungou.ui.adapter.CommissionAdapter;
import com.norbeto.yungou.ui.view.ICommissionDetailsView;

public class CommissionsPresenter extends BaseRecyclerViewPresenter<ICommissionDetailsView> {


    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new CommissionAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        UserImp.getUser().getCommissions(getView().getRequestPage(isRefresh), new ListModelCallback<CommissionDetailsResult>(getView().getRequestPage(isRefresh)) {
            @Override
            public void onSucceed(CommissionDetailsResult bean) {
                // super fills the list and reports completion before the three totals are set.
                super.onSucceed(bean);
                getView().setTotalIncome(bean.getShouruTotal());
                getView().setBalance(bean.getTotal());
                getView().setUsed(bean.getZhichutotal());
            }
        });
    }


}
