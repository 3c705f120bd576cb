/*
 * Lists the user's purchase records for the status chosen in the view, paging through the base
 * list presenter with a BuyRecordAdapter that starts without data.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.BuyRecord;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.BuyRecordAdapter;
import com.norbeto.yungou.ui.view.IBuyRecordListView;

public class BuyRecordPresenter extends BaseRecyclerViewPresenter<IBuyRecordListView> {


    private IUser user;

    @Override
    public void onAttachView(IView view) {
        // super installs the adapter first; user is set only afterwards, so getData must not run
        // before attach completes.
        super.onAttachView(view);
        user = UserImp.getUser();
    }

    @Override
    public void getData(boolean isRefresh) {
        // The same page number goes to the request and the callback, so page 1 replaces the list
        // and later pages append.
        user.getBuyRecord(getView().getRequestPage(isRefresh), getView().getStatus(), new ListModelCallback<ListResult<BuyRecord>>(getView().getRequestPage(isRefresh)) {
        });
    }


    public BuyRecordPresenter() {
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new BuyRecordAdapter(getContext(), null);
    }

}
