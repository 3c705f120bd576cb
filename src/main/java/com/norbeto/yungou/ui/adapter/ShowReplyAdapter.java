/*
 * Binds each ShowReply to a row of image, user name, time and content from its sdhf_ getters, with
 * no tap handling.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.ShowReply;

import java.util.List;

public class ShowReplyAdapter extends BaseRecyclerAdapter<ShowReply> {

    public ShowReplyAdapter(Context context, List<ShowReply> list) {
        super(context, list, R.layout.item_show_reply);
    }

    @Override
    public void convert(RecyclerHolder holder, ShowReply item, int position) {
        // Values are shown exactly as the bean returns them.
        holder.setImage(R.id.image, item.getSdhf_img(), false);
        holder.setText(R.id.name, item.getSdhf_username());
        holder.setText(R.id.time, item.getSdhf_time());
        holder.setText(R.id.content, item.getSdhf_content());
    }
}
