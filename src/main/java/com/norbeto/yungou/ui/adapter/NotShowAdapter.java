/*
 * Binds each NotShow entry to a row whose title joins the period number and title through
 * TextUtil, with a participation line and time. Tapping a row opens AddShowActivity with that
 * item's id.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.NotShow;
import com.norbeto.yungou.ui.activity.AddShowActivity_;
import com.norbeto.yungou.utils.TextUtil;

import java.util.List;

public class NotShowAdapter extends BaseRecyclerAdapter<NotShow> {

    public NotShowAdapter(Context context, List<NotShow> list) {
        super(context, list, R.layout.item_not_show);
    }

    @Override
    public void convert(RecyclerHolder holder, final NotShow item, int position) {
        holder.setImage(R.id.image, item.getThumb(), false);
        holder.setText(R.id.title, TextUtil.getPeriodTitle(item.getShopqishu(), item.getTitle()));
        holder.setText(R.id.person_time, TextUtil.getPersonTime(item.getCanyurenshu()));
        holder.setText(R.id.time, item.getTime());

        // The listener is reassigned on every bind so a recycled row opens the item it now shows.
        // The item parameter is final so the anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddShowActivity_.intent(getContext()).id(item.getId()).start();
            }
        });
    }
}
