/*
 * Lists withdrawal records in a recycler view, loading them page by page.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.WithdrawRecord;
import com.norbeto.yungou.ui.adapter.WithdrawRecordAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class WithdrawRecordPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new WithdrawRecordAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The page number comes from the view based on isRefresh and is passed to the list
        // callback, unlike the address list, which always requests page 1.
        UserImp.getUser().getWithdrawRecord(new ListModelCallback<ListResult<WithdrawRecord>>(getView().getRequestPage(isRefresh)) {
        });
    }
}
