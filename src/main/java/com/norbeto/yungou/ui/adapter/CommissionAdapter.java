/*
 * Binds commission history rows: the entry's content and time as given, plus the purchase amount
 * and the commission amount, each formatted through TextUtil before display.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.CommissionDetails;
import com.norbeto.yungou.utils.TextUtil;

import java.util.List;

public class CommissionAdapter extends BaseRecyclerAdapter<CommissionDetails> {

    public CommissionAdapter(Context context, List<CommissionDetails> list) {
        super(context, list, R.layout.item_commission_details);
    }

    @Override
    public void convert(RecyclerHolder holder, CommissionDetails item, int position) {
        holder.setImage(R.id.image, "", false);
        holder.setText(R.id.name, item.getContent());
        holder.setText(R.id.time, item.getTime());
        // Both amounts are passed to TextUtil exactly as the item returns them, so any formatting
        // comes from TextUtil.
        holder.setText(R.id.buy_money, TextUtil.getBuyMoney(item.getYgmoney()));
        holder.setText(R.id.commissions, TextUtil.getCommission(item.getMoney()));
    }
}
