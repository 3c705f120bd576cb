/*
 * Loads a paged list of ExpressInfo for the company and company code that the view supplies, and
 * shows it through an ExpressAdapter. The user model is fetched once in onAttachView and used by
 * every getData call. On failure it shows a no-logistics-info toast and ends the load for the
 * requested page with a false flag.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.IUser;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ExpressInfo;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.ui.adapter.ExpressAdapter;
import com.norbeto.yungou.ui.view.IExpressView;

public class ExpressPresenter extends BaseRecyclerViewPresenter<IExpressView> {

    private IUser user;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        user = UserImp.getUser();
    }

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new ExpressAdapter(getContext(), null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // The callback is built with the page from getRequestPage(isRefresh). The failure branch
        // asks the view for the page again with the same flag.
        user.getExpress(getView().getCompany(), getView().getCompanyCode(), new ListModelCallback<ListResult<ExpressInfo>>(getView().getRequestPage(isRefresh)) {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show("暂无物流信息");
                onLoadComplete(getView().getRequestPage(isRefresh), false);
            }
        });
    }

}
