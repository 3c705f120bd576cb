/*
 * Shows a fixed list of show items, passed in as a serializable fragment argument, using
 * HasShowAdapter. If the adapter reports no items, the RecyclerView's height is pinned to 180dp
 * (converted to pixels) before the adapter is attached.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.utils.DisplayUtil;
import com.android.lib.widget.recyclerview.LinearLayoutManager;
import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.adapter.HasShowAdapter;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_details_show)
public class CommodityShowFragment extends AppBaseFragment{
    @ViewById(R.id.show_layout)
    WrapRecyclerView recyclerView;

    /**
     * Expected to hold a List. It is cast without a type check, so any other Serializable makes
     * init throw ClassCastException.
     */
    @FragmentArg
    Serializable hasShowList;

    @AfterViews
    protected void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HasShowAdapter hasShowAdapter = new HasShowAdapter(getContext(), (List) hasShowList);
        if(hasShowAdapter.getItemCount() == 0){
            recyclerView.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 180);
        }
        recyclerView.setAdapter(hasShowAdapter);
    }

}
