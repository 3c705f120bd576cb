/*
 * Binds each NewestAnnounce entry to a row with image, title, the winner's username and code
 * behind fixed labels, a participation line built by TextUtil, and a time. Tapping the row opens
 * AnnounceActivity with the item's id.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.NewestAnnounce;
import com.norbeto.yungou.ui.activity.AnnounceActivity_;
import com.norbeto.yungou.utils.TextUtil;

import java.util.List;

public class NewestAnnounceAdapter extends BaseRecyclerAdapter<NewestAnnounce> {

    public NewestAnnounceAdapter(Context context, List<NewestAnnounce> list) {
        super(context, list, R.layout.item_newest_announce);
    }

    @Override
    public void convert(RecyclerHolder holder, final NewestAnnounce item, int position) {

        holder.setImage(R.id.image, item.getThumb(), false);
        holder.setText(R.id.title, item.getTitle());
        // The nested object from getQ_user() must be non-null, since its username is read without
        // a check.
        holder.setText(R.id.prize_winner, "获奖者：" + item.getQ_user().getUsername());
        holder.setText(R.id.winner_code, "幸运码：" + item.getQ_user_code());
        holder.setText(R.id.person_time, TextUtil.getPersonTime(item.getCanyurenshu()));
        // Labels are joined by plain string concatenation, so a null getter value would appear as
        // the text "null".
        holder.setText(R.id.time, "购买时间" + item.getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnnounceActivity_.intent(getContext()).id(item.getId()).start();
            }
        });
    }
}
