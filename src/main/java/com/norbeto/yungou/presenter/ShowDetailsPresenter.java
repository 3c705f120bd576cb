/*
 * Shows one shared-order post and its replies. getDetails loads the post and fills the view's
 * fields plus an image adapter and a reply adapter. send posts a reply for the same show id, after
 * which getDetails runs again so the reply list reflects the new state.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.bean.ShowDetails;
import com.norbeto.yungou.ui.adapter.ImageAdapter;
import com.norbeto.yungou.ui.adapter.ShowReplyAdapter;
import com.norbeto.yungou.ui.view.IShowDetailsView;
import com.norbeto.yungou.utils.StringUtil;

public class ShowDetailsPresenter extends AppBasePresenter<IShowDetailsView> {

    public void getDetails() {
        CommodityImp.getCommodity().getShowDetails(getView().getShowId(), new ProgressModelCallback<ObjectResult<ShowDetails>>() {
            @Override
            public void onSucceed(ObjectResult<ShowDetails> bean) {
                super.onSucceed(bean);
                ShowDetails showDetails = bean.getData();
                // Each load builds fresh adapters rather than updating old ones, so calling
                // getDetails again replaces the image and reply lists wholesale.
                getView().setImageAdapter(new ImageAdapter(showDetails.getSd_photolist()));
                getView().setImage(showDetails.getItem().getThumb());
                getView().setTitle(showDetails.getItem().getTitle());
                getView().setPeriod(showDetails.getItem().getQishu());
                getView().setHeader(showDetails.getSd_userimg());
                getView().setName(showDetails.getSd_username());
                getView().setPersonTime(showDetails.getItem().getCanyurenshu());
                getView().setCode(showDetails.getItem().getQ_user_code());
                getView().setTime(showDetails.getItem().getQ_end_time());

                getView().setAdapter(new ShowReplyAdapter(getView().getContext(), showDetails.getShaidanHueifu()));
            }
        });
    }

    public void send() {
        // An empty reply is rejected locally with a toast and never sent.
        if (StringUtil.isEmpty(getView().getReply())) {
            ToastUtil.show("请输入回复内容");
        } else {
            CommodityImp.getCommodity().sendReply(getView().getShowId(), getView().getReply(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show("回复成功");
                    getView().setReply("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    getDetails();
                }
            });
        }
    }
}
