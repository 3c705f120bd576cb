/*
 * Hosts two tabbed child pages inside the content container, one for shows already posted and one
 * for those not yet posted. init builds both fragments, gives each a name, and hands the list to a
 * PagerLayoutHelper through a SimplePagerLayout whose getFragmentList returns it. The pages appear
 * in the order they are added.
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
public class ShowFragment extends AppBaseFragment {

    private List<BaseFragment> fragmentList;

    @AfterViews
    protected void init(){
        fragmentList=new ArrayList<>();
        HasShowFragment hasShowFragment= HasShowFragment_.builder().build();
        NotShowFragment notShowFragment= NotShowFragment_.builder().build();
        hasShowFragment.name="已晒单";
        notShowFragment.name="未晒单";
        fragmentList.add(hasShowFragment);
        fragmentList.add(notShowFragment);

        PagerLayoutHelper pagerLayoutHelper =new PagerLayoutHelper(new SimplePagerLayout(this, R.id.content) {
            @Override
            public List<BaseFragment> getFragmentList() {
                return fragmentList;
            }
        });
        pagerLayoutHelper.getTabLayout().setBackgroundResource(R.color.white);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        pagerLayoutHelper.setPagerAdapter(getChildFragmentManager());
    }

}
