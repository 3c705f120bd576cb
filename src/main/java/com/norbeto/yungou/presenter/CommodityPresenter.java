/*
 * Loads details for the commodity id supplied by the view under the loading overlay and passes the
 * parsed result to the view's onLoadData.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;
import com.norbeto.yungou.ui.view.ICommodityView;

public class CommodityPresenter extends AppBasePresenter<ICommodityView> {

    public CommodityPresenter() {
    }

    public void getCommodityDetails() {
        CommodityImp.getCommodity().getCommodityDetails(getView().getCommodityId(), new ProgressModelCallback<CommodityDetailsResult>() {
            @Override
            public void onSucceed(CommodityDetailsResult bean) {
                super.onSucceed(bean);
                getView().onLoadData(bean);
            }
        });
    }

}
