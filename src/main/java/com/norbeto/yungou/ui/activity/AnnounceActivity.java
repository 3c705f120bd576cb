/*
 * Displays the announcement for the commodity whose id arrives as an extra: images, title, period,
 * price, progress, announce time, lucky code, purchase records, show posts and a link to the
 * newest round. Loading takes two steps: init asks AnnouncePresenter to fetch details, then
 * onLoadData stores the result and AnnounceDetailsPresenter reads it back through
 * getAnnounceDetailsResult and fills the screen through the setter callbacks. A tab bar swaps a
 * web-details fragment and a show-list fragment within one container, with showingFragment
 * tracking which one is visible.
 */
package com.norbeto.yungou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;
import com.norbeto.yungou.presenter.AnnounceDetailsPresenter;
import com.norbeto.yungou.presenter.AnnouncePresenter;
import com.norbeto.yungou.ui.fragment.CommodityShowFragment;
import com.norbeto.yungou.ui.fragment.CommodityShowFragment_;
import com.norbeto.yungou.ui.fragment.CommodityWebDetailsFragment;
import com.norbeto.yungou.ui.fragment.CommodityWebDetailsFragment_;
import com.norbeto.yungou.ui.view.IAnnounceDetailsView;
import com.norbeto.yungou.ui.view.IAnnounceView;
import com.norbeto.yungou.utils.TextUtil;
import com.norbeto.yungou.widget.IndicatePager;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_announce)
public class AnnounceActivity extends AppBaseActivity implements IAnnounceView, IAnnounceDetailsView {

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
    @ViewById(R.id.person_time)
    TextView personTimeView;

    @ViewById(R.id.announce_time)
    TextView announceTimeView;
    @ViewById(R.id.lucky_code)
    TextView luckyCodeView;
    @ViewById(R.id.buy_record)
    RecyclerView buyRecordView;
    @ViewById(R.id.buy_record_layout)
    View buyRecordLayout;
    @ViewById(R.id.buy_record_num)
    TextView buyRecordNumView;
    @ViewById(R.id.new_expect)
    TextView newExpectView;
    @ViewById(R.id.show)
    RecyclerView showView;
    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;
    @ViewById(R.id.show_layout)
    View showLayout;

    @Extra
    String id;

    /**
     * Kept from setLuckyCode so checkResult can show the raw value; null until that setter runs.
     */
    private String luckyCode;

    /**
     * Holds the latest fetched details for AnnounceDetailsPresenter to read back.
     */
    private AnnounceDetailsResult announceDetailsResult;
    /**
     * The fragment currently in the details container, null until the first switch; each switch
     * passes it as the one being left.
     */
    private BaseFragment showingFragment = null;

    @AfterViews
    protected void init() {
        getPresenter(AnnouncePresenter.class).getAnnounceDetails();
    }

    @Override
    public void onLoadData(AnnounceDetailsResult announceDetailsResult) {
        this.announceDetailsResult = announceDetailsResult;
        // Order matters: the result must be stored first, because this presenter reads it back
        // through getAnnounceDetailsResult.
        getPresenter(AnnounceDetailsPresenter.class).setDetails();


        final CommodityWebDetailsFragment commodityWebDetailsFragment = CommodityWebDetailsFragment_.builder().content(announceDetailsResult.getData().getContent()).build();
        commodityWebDetailsFragment.name = "图文详情";
        // The show list is cast to Serializable for the builder argument, so the list object must
        // actually be serializable at runtime or the cast throws.
        final CommodityShowFragment commodityShowFragment = CommodityShowFragment_.builder().hasShowList((Serializable) announceDetailsResult.getDataShaidan()).build();
        commodityShowFragment.name = "晒单评论";
        // The web-details fragment is shown first, matching tab1 being added as the selected tab.
        switchFragment(commodityWebDetailsFragment);

        TabLayout.Tab tab1 = tabLayout.newTab().setText(commodityWebDetailsFragment.name);
        TabLayout.Tab tab2 = tabLayout.newTab().setText(commodityShowFragment.name);
        // Tabs are added before the listener is attached, so selecting tab1 here does not trigger
        // a second switch.
        tabLayout.addTab(tab1, true);
        tabLayout.addTab(tab2, false);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their text against the fragment names, so the two names must
                // stay different.
                if (tab.getText().equals(commodityWebDetailsFragment.name)) {
                    switchFragment(commodityWebDetailsFragment);
                } else {
                    switchFragment(commodityShowFragment);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Click
    protected void checkResult() {
        // The code is appended as is; if the dialog opens before setLuckyCode has run, the text
        // ends with null.
        new AlertDialog.Builder(this)
                .setTitle("计算结果")
                .setMessage(getString(R.string.result) + "最终结果：" + luckyCode)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public String getCommodityId() {
        return id;
    }

    @Override
    public void setImagesAdapter(PagerAdapter adapter) {
        imagesView.setInfiniteRoll(true);
        imagesView.setViewPagerAdapter(adapter);
        imagesView.startRoll();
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
    public void setPrice(String money) {
        // A currency sign is prefixed to the value as given, with no formatting of the number.
        priceView.setText("￥" + money);
    }

    @Override
    public void setProgress(int total, int progress) {
        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current max; with total 500 and progress 300, setting progress first under a default max
        // of 100 would cap it at 100.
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
        this.luckyCode = luckyCode;
        luckyCodeView.setText(TextUtil.getLuckyCode(luckyCode));
    }

    @Override
    public void setNewExpect(String expect, final String id) {
        newExpectView.setText("第" + expect + "期 正在进行中......");
        // Each call replaces the click listener, which opens CommodityActivity_ for the id passed
        // with the newest round.
        newExpectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityActivity_.intent(getContext()).id(id).start();
            }
        });
    }

    @Override
    public void setBuyRecordAdapter(RecyclerView.Adapter adapter) {
        buyRecordLayout.setVisibility(View.VISIBLE);
        // The heading count is the adapter's item count when it is set; later changes to the
        // adapter don't update it.
        buyRecordNumView.setText("参与云购记录（" + adapter.getItemCount() + "）");
        buyRecordView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        buyRecordView.setAdapter(adapter);
    }

    @Override
    public void setShowAdapter(RecyclerView.Adapter adapter) {
        showLayout.setVisibility(View.VISIBLE);
        // Both lists scroll horizontally and stay hidden until their adapter arrives.
        showView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        showView.setAdapter(adapter);
    }

    @Override
    public AnnounceDetailsResult getAnnounceDetailsResult() {
        return announceDetailsResult;
    }

    private void switchFragment(BaseFragment baseFragment){
        // showingFragment is updated only after the base switch, because that call needs the
        // previous fragment.
        switchFragment(R.id.details_layout, showingFragment, baseFragment);
        showingFragment = baseFragment;
    }
}
