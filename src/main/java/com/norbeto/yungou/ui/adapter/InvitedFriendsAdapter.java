/*
 * Binds each InvitedFriends entry to a row of image, name, time, code and state, taken straight
 * from the item's getters, with no tap handling.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.InvitedFriends;

import java.util.List;

public class InvitedFriendsAdapter extends BaseRecyclerAdapter<InvitedFriends> {

    public InvitedFriendsAdapter(Context context, List<InvitedFriends> list) {
        super(context, list, R.layout.item_invited_friends);
    }

    /**
     * Each getter's string is shown as is, with no prefix or formatting added here.
     */
    @Override
    public void convert(RecyclerHolder holder, InvitedFriends item, int position) {
        holder.setImage(R.id.image, item.getImg(), false);
        holder.setText(R.id.name, item.getSqlname());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.invite_code, item.getNumber());
        holder.setText(R.id.state, item.getRecords());
    }
}
