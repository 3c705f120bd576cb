/*
 * Loads announcement details for the commodity id supplied by the view, under the loading overlay
 * of ProgressModelCallback, and hands the parsed result back through the view's onLoadData.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;
import com.norbeto.yungou.ui.view.IAnnounceView;

public class AnnouncePresenter extends AppBasePresenter<IAnnounceView> {

    public AnnouncePresenter() {
    }

    public void getAnnounceDetails() {
        CommodityImp.getCommodity().getAnnounce(getView().getCommodityId(), new ProgressModelCallback<AnnounceDetailsResult>() {
            @Override
            public void onSucceed(AnnounceDetailsResult bean) {
                super.onSucceed(bean);
                getView().onLoadData(bean);
            }
        });
    }

}
