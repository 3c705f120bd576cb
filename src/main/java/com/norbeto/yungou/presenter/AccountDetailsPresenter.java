package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.AccountDetailsResult;
import com.norbeto.yungou.ui.adapter.AccountDetailsAdapter;
import com.norbeto.yungou.ui.view.IAccountDetailsView;

/**
 * Feeds a paged account-details list whose adapter starts with no data. Each getData call requests
 * the page the view picks for a refresh or a load-more. It then also pushes the returned money
 * total to the view.
 */
public class AccountDetailsPresenter extends BaseRecyclerViewPresenter<IAccountDetailsView> {

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new AccountDetailsAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        UserImp.getUser().getAccountDetails(new ListModelCallback<AccountDetailsResult>(getView().getRequestPage(isRefresh)) {
            @Override
            public void onSucceed(AccountDetailsResult bean) {
                // Runs the inherited list success handling first, then reads the total from the
                // same bean.
                super.onSucceed(bean);
                getView().setTotalMoney(bean.getMoney());
            }
        });
    }

}
