/*
 * Fills an announcement-details screen from the AnnounceDetailsResult that its view already holds,
 * without making a request of its own. setDetails takes the announce record, the latest-period
 * entry and the record and dataShaidan lists from that result. It passes each value to a view
 * setter and builds adapters for the image pager and both lists.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.bean.Announce;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;
import com.norbeto.yungou.ui.adapter.CommodityRecordAdapter;
import com.norbeto.yungou.ui.adapter.CommodityShowAdapter;
import com.norbeto.yungou.ui.adapter.ImageAdapter;
import com.norbeto.yungou.ui.view.IAnnounceDetailsView;

public class AnnounceDetailsPresenter extends AppBasePresenter<IAnnounceDetailsView> {

    public AnnounceDetailsPresenter() {
    }

    /**
     * Precondition: the view must return a result whose data and itemzx are both set, or the first
     * dereference of either fails.
     */
    public void setDetails() {
        AnnounceDetailsResult detailsResult = getView().getAnnounceDetailsResult();
        Announce announce = detailsResult.getData();
        IAnnounceDetailsView view = getView();
        view.setImagesAdapter(new ImageAdapter(announce.getPicarr()));
        view.setCommodityTitle(announce.getTitle());
        // A period number of 12 yields the label "第12期".
        view.setPeriod("第" + announce.getQishu() + "期");
        view.setPrice(announce.getMoney());
        // Total slots go first and the joined count second, both converted with Integer.valueOf.
        view.setProgress(Integer.valueOf(announce.getZongrenshu()), Integer.valueOf(announce.getCanyurenshu()));
        view.setAnnounceTime(announce.getQ_end_time());
        view.setPersonTime(announce.getCanyurenshu());
        view.setLuckyCode(announce.getQ_user_code());
        // Passes the newest period's number and id, taken from itemzx rather than from the
        // announced record.
        view.setNewExpect(detailsResult.getItemzx().getQishu(), detailsResult.getItemzx().getId());
        view.setBuyRecordAdapter(new CommodityRecordAdapter(getContext(), detailsResult.getDataRecord()));
        view.setShowAdapter(new CommodityShowAdapter(getContext(), detailsResult.getDataShaidan()));
    }


}
