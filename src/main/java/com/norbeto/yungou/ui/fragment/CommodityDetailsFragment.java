/*
 * Renders one commodity's detail page: image pager, title, period, price, progress, counts and two
 * optional horizontal lists. Once the views are injected, init calls
 * CommodityDetailsPresenter.setDetails. The detail data arrives as a fragment argument and is
 * handed out through getCommodityDetailsResult, while the setters receive ready-made strings and
 * adapters. The two list setters hide their whole section when there is nothing to show.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;
import com.norbeto.yungou.presenter.CommodityDetailsPresenter;
import com.norbeto.yungou.ui.view.ICommodityDetailsView;
import com.norbeto.yungou.widget.IndicatePager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_commodity_details)
public class CommodityDetailsFragment extends AppBaseFragment implements ICommodityDetailsView{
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
    @ViewById(R.id.has_pay)
    TextView hasPayView;
    @ViewById(R.id.total_need)
    TextView totalNeedView;
    @ViewById(R.id.surplus)
    TextView surplusView;
    @ViewById(R.id.buy_record_num)
    TextView buyRecordNumView;
    @ViewById(R.id.buy_record_layout)
    View buyRecordLayout;
    @ViewById(R.id.buy_record)
    RecyclerView buyRecordView;
    @ViewById(R.id.show_layout)
    View showLayout;
    @ViewById(R.id.show)
    RecyclerView showView;
    /**
     * Filled from the fragment arguments by the generated builder; this class reads it only
     * through getCommodityDetailsResult.
     */
    @FragmentArg
    CommodityDetailsResult commodityDetailsResult;

    @AfterViews
    protected void init(){
        getPresenter(CommodityDetailsPresenter.class).setDetails();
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

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. With the
     * default max of 100, setting progress 300 before max 500 would leave the bar at 100.
     */
    @Override
    public void setProgress(int total, int progress) {
        progressView.setMax(total);
        progressView.setProgress(progress);
    }

    @Override
    public void setHasPayTime(String hasPayTime) {
        hasPayView.setText(hasPayTime);
    }

    @Override
    public void setTotalNeed(String totalNeed) {
        totalNeedView.setText(totalNeed);
    }

    @Override
    public void setSurplus(String surplus) {
        surplusView.setText(surplus);
    }

    /**
     * A null adapter or one with zero items hides buy_record_layout entirely. Otherwise the
     * section is shown, the header gets the item count (3 items gives "参与云购记录（3）"), and the list
     * scrolls horizontally. VISIBLE is set explicitly so that a section hidden by an earlier empty
     * call reappears.
     */
    @Override
    public void setBuyRecordAdapter(RecyclerView.Adapter adapter) {
        if(adapter == null || adapter.getItemCount() == 0){
            buyRecordLayout.setVisibility(View.GONE);
        }else {
            buyRecordLayout.setVisibility(View.VISIBLE);
            buyRecordNumView.setText("参与云购记录（" + adapter.getItemCount() + "）");
            buyRecordView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            buyRecordView.setAdapter(adapter);
        }
    }

    /**
     * Same rule as the buy-record section, applied to show_layout, but without a count header.
     */
    @Override
    public void setShowAdapter(RecyclerView.Adapter adapter) {
        if(adapter == null || adapter.getItemCount() == 0){
            showLayout.setVisibility(View.GONE);
        }else {
            showLayout.setVisibility(View.VISIBLE);
            showView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            showView.setAdapter(adapter);
        }
    }

    @Override
    public CommodityDetailsResult getCommodityDetailsResult(){
        return commodityDetailsResult;
    }
}
