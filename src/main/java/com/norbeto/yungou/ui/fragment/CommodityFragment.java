/*
 * Lists all commodities under a toolbar with three sort tabs (newest, popularity, price); each tab
 * is a container whose first child is a CheckBox. The select field holds the current sort code.
 * click updates it, restyles the tapped tab, leaves only that tab checked and calls autoRefresh,
 * and getSelect returns the code through IAllCommodityView. init starts on "40" with the newest
 * tab checked and does not refresh.
 */
package com.norbeto.yungou.ui.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.android.lib.app.BaseApp;
import com.android.lib.helper.StatusBarHelper;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.AddCartPresenter;
import com.norbeto.yungou.presenter.AllCommodityPresenter;
import com.norbeto.yungou.ui.view.IAllCommodityView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_commodity)
public class CommodityFragment extends BaseRecyclerViewFragment implements IAllCommodityView {
    @ViewById(R.id.id_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.newest)
    FrameLayout newest;
    @ViewById(R.id.popularity)
    FrameLayout popularity;
    @ViewById(R.id.price)
    FrameLayout price;
    /**
     * Current sort code; it is set only in init and click, so it only takes the values "40", "20",
     * "21", "60" and "50".
     */
    private String select;

    @AfterViews
    protected void init() {
        initView(R.id.content);
        initPresenter(AllCommodityPresenter.class);
        getPresenter(AddCartPresenter.class);
        StatusBarHelper.toolBarAddStatusBarHeight(toolbar);
        toolbar.setTitle("全部商品");
        toolbar.setBackgroundColor(BaseApp.getThemeColor(R.attr.colorPrimary));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        select = "40";
        setClick(newest);
    }

    /**
     * Popularity alternates: from any other code it becomes "20" (down arrow), a repeat tap gives
     * "21" (up arrow), and the next tap gives "20" again. Price enters at "60" (up arrow) and then
     * alternates with "50" (down arrow). Newest only resets the code to "40" and leaves the arrows
     * as they are.
     */
    @Click({R.id.popularity, R.id.newest, R.id.price})
    protected void click(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        switch (view.getId()) {
            case R.id.newest:
                select = "40";
                break;
            case R.id.popularity:
                select = "20".equals(select) ? "21" : "20";
                if (select.equals("20")) {
                    ((CheckBox)viewGroup.getChildAt(0)).setCompoundDrawables(null, null, getSortDrawable(R.drawable.commdity_sort_down_drawable), null);
                } else if (select.equals("21")) {
                    ((CheckBox)viewGroup.getChildAt(0)).setCompoundDrawables(null, null, getSortDrawable(R.drawable.commdity_sort_up_drawable), null);
                }
                break;
            case R.id.price:
                select = "60".equals(select) ? "50" : "60";
                if (select.equals("60")) {
                    ((CheckBox)viewGroup.getChildAt(0)).setCompoundDrawables(null, null, getSortDrawable(R.drawable.commdity_sort_up_drawable), null);
                } else if (select.equals("50")) {
                    ((CheckBox)viewGroup.getChildAt(0)).setCompoundDrawables(null, null, getSortDrawable(R.drawable.commdity_sort_down_drawable), null);
                }
                break;
        }
        // This runs for every tab, including newest, so exactly one CheckBox is checked when the
        // list is refreshed.
        setClick(viewGroup);
        getRecyclerViewLayoutHelper().autoRefresh();
    }

    private void setClick(ViewGroup view) {
        ((CheckBox) newest.getChildAt(0)).setChecked(false);
        ((CheckBox) popularity.getChildAt(0)).setChecked(false);
        ((CheckBox) price.getChildAt(0)).setChecked(false);

        ((CheckBox) view.getChildAt(0)).setChecked(true);
    }

    /**
     * setCompoundDrawables draws a drawable using its existing bounds, so the bounds are set to
     * the drawable's minimum size here; without them the arrow would have zero size.
     */
    private Drawable getSortDrawable(int resImg) {
        Drawable drawable = getResources().getDrawable(resImg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public String getSelect() {
        return select;
    }
}
