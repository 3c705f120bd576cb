/*
 * Shows the detail page for one commodity, whose id comes in as an extra. After the views are
 * bound, it asks presenters for the details and the cart count, and they report back through the
 * view interfaces this activity implements. onLoadData stores the result, then has the details
 * presenter fill the header setters below, reading the result back through
 * getCommodityDetailsResult. Two tabs swap the lower area between a web details fragment and a
 * review fragment. The toolbar cart badge, add-to-cart and buy lead to the cart, payment or login
 * screens.
 */
package com.norbeto.yungou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;
import com.norbeto.yungou.presenter.AddCartPresenter;
import com.norbeto.yungou.presenter.CartQuantityPresenter;
import com.norbeto.yungou.presenter.CommodityDetailsPresenter;
import com.norbeto.yungou.presenter.CommodityPresenter;
import com.norbeto.yungou.ui.fragment.CommodityShowFragment;
import com.norbeto.yungou.ui.fragment.CommodityShowFragment_;
import com.norbeto.yungou.ui.fragment.CommodityWebDetailsFragment;
import com.norbeto.yungou.ui.fragment.CommodityWebDetailsFragment_;
import com.norbeto.yungou.ui.view.ICartQuantityView;
import com.norbeto.yungou.ui.view.ICommodityDetailsView;
import com.norbeto.yungou.ui.view.ICommodityView;
import com.norbeto.yungou.widget.IndicatePager;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_commodity)
public class CommodityActivity extends AppBaseActivity implements ICommodityView, ICommodityDetailsView, ICartQuantityView {
    /**
     * Commodity id from the starting intent; getCommodityId returns it, add-to-cart sends it, and
     * buy passes it as the pay ids.
     */
    @Extra
    String id;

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
    @ViewById(R.id.buy_record)
    RecyclerView buyRecordView;
    @ViewById(R.id.show_layout)
    View showLayout;
    @ViewById(R.id.show)
    RecyclerView showView;
    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;
    @ViewById(R.id.buy_record_layout)
    View buyRecordLayout;

    /**
     * Latest result given to onLoadData; it stays null until that callback runs, so
     * getCommodityDetailsResult returns null before then.
     */
    private CommodityDetailsResult commodityDetailsResult;
    /**
     * Fragment now placed in the details area, or null before the first switch; switchFragment
     * passes it as the one being replaced.
     */
    private BaseFragment showingFragment = null;

    /**
     * Runs once the views are bound, so presenter callbacks have views to write to; the two
     * requests do not depend on each other.
     */
    @AfterViews
    protected void init() {
        getPresenter(CommodityPresenter.class).getCommodityDetails();
        getPresenter(CartQuantityPresenter.class).getCartQuantity();
    }

    @Override
    protected void setToolbar(final Toolbar toolbar) {
        super.setToolbar(toolbar);

        toolbar.inflateMenu(R.menu.menu_cart);
        // Item 0 gets a custom action view holding the cart icon and count; setCartQuantity later
        // looks up the count text inside this same view.
        toolbar.getMenu().getItem(0).setActionView(R.layout.layout_menu_cart);
        toolbar.getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen asking for its cart tab and closes this page, so going
                // back does not return here.
                MainActivity_.intent(CommodityActivity.this).toCart(true).start();
                finish();
            }
        });
    }

    @Override
    public void onLoadData(CommodityDetailsResult result) {
        // Stored before setDetails is called, because the details presenter reads the result back
        // through getCommodityDetailsResult.
        commodityDetailsResult = result;
        getPresenter(CommodityDetailsPresenter.class).setDetails();
        final CommodityWebDetailsFragment commodityWebDetailsFragment =
                CommodityWebDetailsFragment_.builder().content(result.getData().getContent()).build();
        // The name doubles as the tab text, and the tab listener compares against it to choose a
        // fragment.
        commodityWebDetailsFragment.name = "图文详情";
        final CommodityShowFragment commodityShowFragment =
                CommodityShowFragment_.builder().hasShowList((Serializable) result.getDataShaidan()).build();
        commodityShowFragment.name = "晒单评论";
        // The web details fragment is shown first, matching tab1 being added as selected.
        switchFragment(commodityWebDetailsFragment);

        TabLayout.Tab tab1 = tabLayout.newTab().setText(commodityWebDetailsFragment.name);
        TabLayout.Tab tab2 = tabLayout.newTab().setText(commodityShowFragment.name);
        // Tab1 is selected before the listener is set, so this selection does not trigger a second
        // switch.
        tabLayout.addTab(tab1, true);
        tabLayout.addTab(tab2, false);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their text: the tab whose text equals the web fragment's
                // name shows that fragment, and any other tab shows the review fragment.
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

    @Override
    public String getCommodityId() {
        return id;
    }

    @Override
    public void setCartQuantity(String msg) {
        // Depends on setToolbar having set the action view on menu item 0, since the count view is
        // found inside it.
        TextView cartQuantityView = (TextView) getToolbar().getMenu().getItem(0).getActionView().findViewById(R.id.cart_quantity);
        // Only the exact string "0" hides the badge, and INVISIBLE keeps its space in the layout;
        // any other value, such as "12", is shown as given.
        if ("0".equals(msg)) {
            cartQuantityView.setVisibility(View.INVISIBLE);
        } else {
            cartQuantityView.setVisibility(View.VISIBLE);
            cartQuantityView.setText(msg);
        }
    }

    @Click({R.id.add_to_cart, R.id.buy})
    protected void click(View v) {
        // Both buttons need a logged-in user; otherwise the login/register screen opens and
        // nothing is added or bought.
        if (UserImp.getUser().isLogin()) {
            switch (v.getId()) {
                case R.id.add_to_cart:
                    // Adds one unit of this commodity; the quantity is passed as the string "1".
                    getPresenter(AddCartPresenter.class).addCart(id, "1");
                    break;
                case R.id.buy:
                    // Buying goes straight to the cart payment screen with only this commodity's
                    // id.
                    CartPayActivity_.intent(this).payIds(id).start();
                    break;
            }
        } else {
            LoginRegisterActivity_.intent(this).start();
        }
    }

    private void switchFragment(BaseFragment fragment) {
        // Passes the details container, the outgoing fragment and the incoming one;
        // showingFragment is updated afterwards so the next switch replaces the right fragment.
        switchFragment(R.id.details_layout, showingFragment, fragment);
        showingFragment = fragment;
    }

    @Override
    public void setImagesAdapter(PagerAdapter adapter) {
        // Infinite roll is turned on before the adapter is set, and rolling starts last, once
        // pages exist.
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
    public void setPrice(String price) {
        // Prefixes the yuan sign, so a price of "10" shows as ￥10.
        priceView.setText("￥" + price);
    }

    @Override
    public void setProgress(int max, int progress) {
        // Max is set before progress so the value is not clamped to the old max; for example, max
        // 100 with progress 40 fills 40%.
        progressView.setMax(max);
        progressView.setProgress(progress);
    }

    @Override
    public void setHasPayTime(String count) {
        hasPayView.setText(count);
    }

    @Override
    public void setTotalNeed(String count) {
        totalNeedView.setText(count);
    }

    @Override
    public void setSurplus(String count) {
        surplusView.setText(count);
    }

    @Override
    public void setBuyRecordAdapter(RecyclerView.Adapter adapter) {
        // The header reads the item count only once, here; with 5 records it ends in （5）, and
        // later adapter changes do not update it.
        buyRecordNumView.setText("参与云购记录（" + adapter.getItemCount() + "）");
        // Purchase records scroll horizontally, left to right.
        buyRecordView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        buyRecordView.setAdapter(adapter);
    }

    @Override
    public void setShowAdapter(RecyclerView.Adapter adapter) {
        // The show section is made visible here, when its adapter arrives.
        showLayout.setVisibility(View.VISIBLE);
        showView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        showView.setAdapter(adapter);
    }

    @Override
    public CommodityDetailsResult getCommodityDetailsResult() {
        return commodityDetailsResult;
    }

}
