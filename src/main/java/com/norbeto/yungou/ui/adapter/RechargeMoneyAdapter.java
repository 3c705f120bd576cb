/*
 * Shows RechargeMoney options as tiles whose background follows each item's isSelect flag. Tapping
 * a tile makes it the only selected one, and the selection is stored in the beans themselves.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.RechargeMoney;

import java.util.List;

public class RechargeMoneyAdapter extends BaseRecyclerAdapter<RechargeMoney> {

    public RechargeMoneyAdapter(Context context, List<RechargeMoney> list) {
        super(context, list, R.layout.item_recharge_money);
    }

    @Override
    public void convert(RecyclerHolder holder, final RechargeMoney item, int position) {
        // Both branches set a background, so a recycled view never keeps the previous item's
        // selected look.
        if (item.isSelect()) {
            holder.getView(R.id.item_root).setBackgroundResource(R.drawable.recharge_money_checked);
        } else {
            holder.getView(R.id.item_root).setBackgroundResource(R.drawable.recharge_money_bg);
        }
        holder.setText(R.id.money, item.getMoney() + "元" );
        holder.setText(R.id.price, "现价：" + item.getPrice() + "元" );
        holder.getView(R.id.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item before marking this one keeps at most one selected.
                // notifyDataSetChanged then rebinds all rows so the previously checked tile is
                // redrawn unselected.
                clearSelect();
                item.setSelect(true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the adapter's backing list and resets each item's flag in place.
     */
    private void clearSelect() {
        for (RechargeMoney rechargeMoney : getList()) {
            rechargeMoney.setSelect(false);
        }
    }
}
