/*
 * Shows a fixed list of timed commodities passed in as a fragment argument, with no
 * pull-to-refresh or load-more. The adapter is started once the list is attached and stopped when
 * the view is destroyed, so its running work is tied to the view's lifetime.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.android.lib.helper.RecyclerViewLayoutHelper;
import com.android.lib.helper.SimpleRecyclerViewLayout;
import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.ui.adapter.TimeLimitAdapter;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.layout_content)
public class TimeLimitFragment extends AppBaseFragment {

    @FragmentArg
    Serializable serializable;

    private TimeLimitAdapter timeLimitAdapter;

    @AfterViews
    protected void init(){
        // The caller must pass a List of Commodity, because the generic cast is unchecked.
        List<Commodity> commodityList= (List<Commodity>) serializable;

        RecyclerViewLayoutHelper recyclerViewLayoutHelper=new RecyclerViewLayoutHelper(new SimpleRecyclerViewLayout(this,R.id.content) {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
        // Refresh is disabled and the list state set to NONE, which matches the empty onRefresh
        // and onLoadMore callbacks.
        recyclerViewLayoutHelper.getSwipeRefreshLayout().setEnabled(false);
        recyclerViewLayoutHelper.getWrapRecyclerView().setState(WrapRecyclerView.State.NONE);
        recyclerViewLayoutHelper.getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        timeLimitAdapter=new TimeLimitAdapter(getContext(),commodityList);
        recyclerViewLayoutHelper.getWrapRecyclerView().setAdapter(timeLimitAdapter);
        timeLimitAdapter.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with start() in init.
        timeLimitAdapter.stop();
    }
}
