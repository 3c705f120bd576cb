package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.AccountDetails;

import java.util.List;

/**
 * Row for one balance movement: its type as the title, the description, the signed amount and the
 * time.
 */
public class AccountDetailsAdapter extends BaseRecyclerAdapter<AccountDetails> {

    public AccountDetailsAdapter(Context context, List<AccountDetails> list) {
        super(context, list, R.layout.item_account_details);
    }

    @Override
    public void convert(RecyclerHolder holder, AccountDetails item, int position) {
        holder.setText(R.id.title, item.getType());
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.money, item.getMoney());
        holder.setText(R.id.time, item.getTime());
    }
}
