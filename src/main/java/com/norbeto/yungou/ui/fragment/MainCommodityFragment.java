/*
 * Builds a recycler-view layout helper over the content container once the views are ready. Its
 * refresh and load-more callbacks have empty bodies, so a swipe or a scroll to the end loads
 * nothing.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.helper.RecyclerViewLayoutHelper;
import com.android.lib.helper.SimpleRecyclerViewLayout;
import com.norbeto.yungou.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class MainCommodityFragment extends AppBaseFragment {

    private RecyclerViewLayoutHelper helper;

    @AfterViews
    protected void init() {
        helper = new RecyclerViewLayoutHelper(new SimpleRecyclerViewLayout(this, R.id.content) {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

}
