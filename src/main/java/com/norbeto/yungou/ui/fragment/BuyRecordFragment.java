/*
 * Shows buy records in three swipeable tabs, all, in progress and announced, each a list fragment
 * built with a different status argument. The list is rebuilt on each view binding and handed to
 * the pager helper, which reads it through getFragmentList.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.helper.PagerLayoutHelper;
import com.android.lib.helper.SimplePagerLayout;
import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class BuyRecordFragment extends AppBaseFragment{

    private List<BaseFragment> fragmentList;

    @AfterViews
    protected void init(){
        fragmentList = new ArrayList<>();
        // The all tab passes no status, so its argument stays null, while the other two tabs pass
        // start and stop.
        BuyRecordListFragment all =
                BuyRecordListFragment_.builder().build();
        BuyRecordListFragment start =
                BuyRecordListFragment_.builder().status("start").build();
        BuyRecordListFragment stop =
                BuyRecordListFragment_.builder().status("stop").build();
        all.name = "全部";
        start.name = "进行中";
        stop.name = "已揭晓";
        fragmentList.add(all);
        fragmentList.add(start);
        fragmentList.add(stop);
        PagerLayoutHelper pagerLayoutHelper =
                new PagerLayoutHelper(new SimplePagerLayout(this, R.id.content) {
                    @Override
                    public List<BaseFragment> getFragmentList() {
                        return fragmentList;
                    }
                });
        pagerLayoutHelper.getTabLayout().setBackgroundResource(R.color.white);
        // The child fragment manager is used because the tab fragments live inside this fragment.
        pagerLayoutHelper.setPagerAdapter(getChildFragmentManager());
    }

}
