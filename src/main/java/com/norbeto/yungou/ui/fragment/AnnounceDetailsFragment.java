/*
 * Renders the details of an announced draw whose result object arrives as a fragment argument and
 * is exposed again through getAnnounceDetailsResult. After view binding the presenter is asked to
 * fill the screen, and each piece arrives through one of the setter methods. The two horizontal
 * lists hide their whole section when given no items, and the next-period line becomes a link that
 * opens that commodity.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;
import com.norbeto.yungou.presenter.AnnounceDetailsPresenter;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.ui.view.IAnnounceDetailsView;
import com.norbeto.yungou.utils.TextUtil;
import com.norbeto.yungou.widget.IndicatePager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_announce_details)
public class AnnounceDetailsFragment extends AppBaseFragment implements IAnnounceDetailsView {

    @ViewById(R.id.images)
    IndicatePager imagesView;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.period)
    TextView periodView;
    @ViewById(R.id.price)
    TextView priceView;
    @ViewById(R.id.progress)
    ProgressBar progressView;
    @ViewById(R.id.show)
    RecyclerView showView;
    @ViewById(R.id.buy_record)
    RecyclerView buyRecordView;
    @ViewById(R.id.announce_time)
    TextView announceTimeView;
    @ViewById(R.id.person_time)
    TextView personTimeView;
    @ViewById(R.id.lucky_code)
    TextView luckyCodeView;
    @ViewById(R.id.new_expect)
    TextView newExpectView;
    @ViewById(R.id.show_layout)
    View showLayout;
    @ViewById(R.id.buy_record_layout)
    View buyRecordLayout;
    @ViewById(R.id.buy_record_num)
    TextView buyRecordNumView;

    @FragmentArg
    AnnounceDetailsResult announceDetailsResult;

    @AfterViews
    protected void init() {
        // No reference to the presenter is kept; setDetails runs after view binding, so the
        // setters below can touch their views.
        getPresenter(AnnounceDetailsPresenter.class).setDetails();
    }

    @Override
    public void setImagesAdapter(PagerAdapter adapter) {
        imagesView.setViewPagerAdapter(adapter);
    }

    @Override
    public void setCommodityTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setPeriod(String period) {
        periodView.setText(period);
    }

    @Override
    public void setPrice(String price) {
        priceView.setText(price);
    }

    @Override
    public void setProgress(int total, int progress) {
        // Max is set before progress so that the progress value is measured against the new total
        // rather than being clamped to the old max; e.g. total 100 and progress 40 shows a bar 40%
        // full.
        progressView.setMax(total);
        progressView.setProgress(progress);
    }

    @Override
    public void setAnnounceTime(String time) {
        announceTimeView.setText("揭晓时间：" + time);
    }

    @Override
    public void setPersonTime(String personTime) {
        personTimeView.setText(TextUtil.getAnnouncePersonTime(personTime));
    }

    @Override
    public void setLuckyCode(String luckyCode) {
        luckyCodeView.setText(TextUtil.getLuckyCode(luckyCode));
    }

    @Override
    public void setNewExpect(String expect, final String id) {
        newExpectView.setText("第" + expect + "期 正在进行中......");
        // The id is captured as final so that the listener opens that commodity; each call
        // replaces the previous listener.
        newExpectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityActivity_.intent(getContext()).id(id).start();
            }
        });
    }

    @Override
    public void setBuyRecordAdapter(RecyclerView.Adapter adapter) {
        // A null or empty adapter hides the whole section, heading included; otherwise the heading
        // shows the item count, e.g. 3 records puts 3 in the title.
        if(adapter == null||adapter.getItemCount() == 0){
            buyRecordLayout.setVisibility(View.GONE);
        }else{
            buyRecordLayout.setVisibility(View.VISIBLE);
            buyRecordNumView.setText("参与云购记录（" + adapter.getItemCount() + "）");
            // A new horizontal layout manager is attached on each call, before the adapter.
            buyRecordView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            buyRecordView.setAdapter(adapter);
        }
    }

    @Override
    public void setShowAdapter(RecyclerView.Adapter adapter) {
        // Same rule as the buy-record section: null or no items hides the show section, which has
        // no count heading.
        if(adapter == null||adapter.getItemCount() == 0){
            showLayout.setVisibility(View.GONE);
        }else{
            showLayout.setVisibility(View.VISIBLE);
            showView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            showView.setAdapter(adapter);
        }
    }

    @Override
    public AnnounceDetailsResult getAnnounceDetailsResult() {
        return announceDetailsResult;
    }
}
