/*
 * Screen that asks TimeLimitPresenter for its data once the views are ready, then builds three
 * fragment pages in a pager inside fragment_content. The pages are built from the TimeLimit handed
 * to setData, the ITimeLimitView callback. The toolbar gets a rule menu item that opens a dialog
 * showing the R.string.time_limit text. Nothing appears in the container until setData runs, and
 * each call builds a fresh set of fragments and a new pager helper.
 */
package com.norbeto.yungou.ui.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.android.lib.helper.PagerLayoutHelper;
import com.android.lib.helper.SimplePagerLayout;
import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.TimeLimit;
import com.norbeto.yungou.presenter.TimeLimitPresenter;
import com.norbeto.yungou.ui.fragment.TimeLimitFragment;
import com.norbeto.yungou.ui.fragment.TimeLimitFragment_;
import com.norbeto.yungou.ui.view.ITimeLimitView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class TimeLimitActivity extends AppBaseActivity implements ITimeLimitView {

    @AfterViews
    protected void init() {
        // Runs once the layout's views are bound, so fragment_content exists by the time setData
        // attaches the pager.
        getPresenter(TimeLimitPresenter.class).getData();
    }

    @Override
    protected void setToolbar(Toolbar toolbar) {
        super.setToolbar(toolbar);
        // Adds the rule entry on top of what the base class set up. Only menu_rule is handled;
        // other item ids fall through and do nothing.
        toolbar.inflateMenu(R.menu.menu_rule);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_rule:
                        rule();
                }
                return false;
            }
        });
    }

    private void rule() {
        new AlertDialog.Builder(this)
                .setTitle("规则说明")
                .setMessage(R.string.time_limit)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void setData(TimeLimit timeLimit) {
        // Declared final because the anonymous SimplePagerLayout below captures it and returns it
        // as the page list. Its insertion order is the page order.
        final List<BaseFragment> baseFragmentList = new ArrayList<>();
        // Each list taken from TimeLimit is cast to Serializable so it can be passed as a fragment
        // argument. The runtime list object must implement Serializable, or a ClassCastException
        // is thrown here.
        TimeLimitFragment timeLimitFragment1 = TimeLimitFragment_.builder().serializable((Serializable) timeLimit.getJinri_shoplist()).build();
        TimeLimitFragment timeLimitFragment2 = TimeLimitFragment_.builder().serializable((Serializable) timeLimit.getMinri_shoplist()).build();
        TimeLimitFragment timeLimitFragment3 = TimeLimitFragment_.builder().serializable((Serializable) timeLimit.getEndshoplist()).build();
        // Labels are written straight onto the built fragments, before they are added to the list
        // and handed to the pager.
        timeLimitFragment1.name = "今日揭晓";
        timeLimitFragment2.name = "明日揭晓";
        timeLimitFragment3.name = "往期回顾";
        baseFragmentList.add(timeLimitFragment1);
        baseFragmentList.add(timeLimitFragment2);
        baseFragmentList.add(timeLimitFragment3);
        PagerLayoutHelper pagerLayoutHelper = new PagerLayoutHelper(new SimplePagerLayout(this, R.id.fragment_content) {
            @Override
            public List<BaseFragment> getFragmentList() {
                return baseFragmentList;
            }
        });
        // The adapter is attached through the support fragment manager, so the three pages are
        // managed as child fragments of this activity.
        pagerLayoutHelper.setPagerAdapter(getSupportFragmentManager());
    }
}
