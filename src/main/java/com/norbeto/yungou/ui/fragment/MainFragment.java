/*
 * Sets up the home screen. It adjusts padding and toolbars for the status bar according to the
 * Android version, asks the presenter for the banner images, and builds three tabbed commodity
 * lists for the 1, 3 and 5 price zones. The banner adapter comes back through setImageAdapter,
 * which starts the looping carousel. A PagerLayoutHelper drives the tab pager, fed by an anonymous
 * PagerLayout that returns this fragment's pager, tab bar and fragment list. Shortcut buttons open
 * the show, recharge, time-limit and invite screens; recharge first requires login.
 */
package com.norbeto.yungou.ui.fragment;

import android.os.Build;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.lib.app.BaseApp;
import com.android.lib.helper.PagerLayout;
import com.android.lib.helper.PagerLayoutHelper;
import com.android.lib.helper.StatusBarHelper;
import com.android.lib.ui.BaseFragment;
import com.android.lib.utils.DisplayUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.presenter.MainImagePresenter;
import com.norbeto.yungou.ui.activity.InviteFriendActivity_;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.activity.MainShowActivity_;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.activity.TimeLimitActivity_;
import com.norbeto.yungou.ui.view.IMainImageView;
import com.norbeto.yungou.widget.IndicatePager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_main)
public class MainFragment extends AppBaseFragment implements IMainImageView {

    @ViewById(R.id.id_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.in_toolbar)
    Toolbar inToolbar;

    @ViewById(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @ViewById(R.id.main_images)
    IndicatePager mainImages;

    @ViewById(R.id.pager_indicator)
    TabLayout mainTabLayout;

    @ViewById(R.id.view_pager)
    ViewPager mainViewPager;

    @ViewById(R.id.top_view)
    View topView;

    /**
     * Filled once in init, in tab order. The pager helper reads it through getFragmentList.
     */
    private List<BaseFragment> fragmentList;

    @AfterViews
    protected void init() {
        int actionBarHeight = DisplayUtil.getActionBarHeight(getContext());
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());
        // This branch covers KitKat only (API 19 to 20). The top view is pushed down by the action
        // bar height plus the status bar height, for example 56 + 24 = 80 px. It does not fit
        // system windows, and the inner toolbar also grows by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            topView.setPadding(0, actionBarHeight + statusBarHeight, 0, 0);
            topView.setFitsSystemWindows(false);
            StatusBarHelper.toolBarAddStatusBarHeight(inToolbar);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topView.setPadding(0, actionBarHeight + statusBarHeight, 0, 0);
            topView.setFitsSystemWindows(true);
        } else {
            // Before KitKat only the action bar height is reserved, for example 56 px.
            topView.setPadding(0, actionBarHeight, 0, 0);
        }

        // This runs on every version, after the version-specific branch.
        StatusBarHelper.toolBarAddStatusBarHeight(toolbar);
        toolbar.setTitle("联合黄金一元购");
        toolbar.setBackgroundColor(BaseApp.getThemeColor(R.attr.colorPrimary));

        // 获取轮播图
        getPresenter(MainImagePresenter.class).getMainImage();

        // tab
        fragmentList = new ArrayList<>();
        // Each tab is a separate instance, and its price argument selects its zone. Each name is
        // set right after building, before the pager adapter is given the list.
        HomeCommodityFragment fragment1 = HomeCommodityFragment_.builder().price("1").build();
        HomeCommodityFragment fragment2 = HomeCommodityFragment_.builder().price("3").build();
        HomeCommodityFragment fragment3 = HomeCommodityFragment_.builder().price("5").build();
        fragment1.name = "一元区";
        fragment2.name = "三元区";
        fragment3.name = "五元区";
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        PagerLayoutHelper pagerLayoutHelper = new PagerLayoutHelper(new PagerLayout() {
            @Override
            public ViewPager getViewPager() {
                return mainViewPager;
            }

            @Override
            public TabLayout getTabLayout() {
                return mainTabLayout;
            }

            @Override
            public List<BaseFragment> getFragmentList() {
                return fragmentList;
            }
        });
        // The child fragment manager is used because the tab fragments live inside this fragment.
        pagerLayoutHelper.setPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void setImageAdapter(PagerAdapter adapter) {
        // Infinite rolling is switched on before the adapter is attached. Rolling starts only once
        // the adapter is in place.
        mainImages.setInfiniteRoll(true);
        mainImages.setViewPagerAdapter(adapter);
        mainImages.startRoll();
    }

    @Click({R.id.show, R.id.recharge, R.id.time_limit, R.id.invite})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.show:
                MainShowActivity_.intent(this).start();
                break;
            case R.id.recharge:
                // Recharge is the only shortcut that checks login. A logged-out user is sent to
                // login or registration instead.
                if (UserImp.getUser().isLogin())
                    RechargeActivity_.intent(this).start();
                else
                    LoginRegisterActivity_.intent(this).start();
                break;
            case R.id.time_limit:
                TimeLimitActivity_.intent(this).start();
                break;
            case R.id.invite:
                InviteFriendActivity_.intent(this).start();
                break;
        }
    }
}
