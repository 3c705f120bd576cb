/*
 * Fills a commodity-details screen from the CommodityDetailsResult already held by its view,
 * without a request. setDetails passes images, title, period label, price, progress and slot
 * counts to the view. It also builds adapters for the record and dataShaidan lists.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;
import com.norbeto.yungou.ui.adapter.CommodityRecordAdapter;
import com.norbeto.yungou.ui.adapter.CommodityShowAdapter;
import com.norbeto.yungou.ui.adapter.ImageAdapter;
import com.norbeto.yungou.ui.view.ICommodityDetailsView;

public class CommodityDetailsPresenter extends AppBasePresenter<ICommodityDetailsView> {


    public CommodityDetailsPresenter() {
    }

    /**
     * Requires the view's result and its data to be present, or the first dereference fails.
     */
    public void setDetails() {
        CommodityDetailsResult detailsResult = getView().getCommodityDetailsResult();
        Commodity commodity = detailsResult.getData();
        ICommodityDetailsView view = getView();
        view.setImagesAdapter(new ImageAdapter(commodity.getPicarr()));
        view.setCommodityTitle(commodity.getTitle());
        view.setPeriod("第" + commodity.getQishu() + "期");
        view.setPrice(commodity.getYunjiage());
        // Total slots first and joined count second, the same order AnnounceDetailsPresenter uses.
        view.setProgress(Integer.valueOf(commodity.getZongrenshu()), Integer.valueOf(commodity.getCanyurenshu()));
        view.setHasPayTime(commodity.getCanyurenshu());
        view.setTotalNeed(commodity.getZongrenshu());
        // The remaining count comes straight from shenyurenshu rather than being computed from the
        // other two.
        view.setSurplus(commodity.getShenyurenshu());
        view.setBuyRecordAdapter(new CommodityRecordAdapter(getContext(), detailsResult.getDataRecord()));
        view.setShowAdapter(new CommodityShowAdapter(getContext(), detailsResult.getDataShaidan()));
    }


}
