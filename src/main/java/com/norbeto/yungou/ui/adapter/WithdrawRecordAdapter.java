/*
 * Binds each WithdrawRecord to a row with the year and day split from its time by TimeUtil, a
 * money line combining the amount and fees through TextUtil, a status text and a bank account
 * line.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.WithdrawRecord;
import com.norbeto.yungou.utils.TextUtil;
import com.norbeto.yungou.utils.TimeUtil;

import java.util.List;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecord> {

    public WithdrawRecordAdapter(Context context, List<WithdrawRecord> list) {
        super(context, list, R.layout.item_withdraw_record);
    }

    @Override
    public void convert(RecyclerHolder holder, WithdrawRecord item, int position) {
        holder.setText(R.id.year, TimeUtil.getYear(item.getTime()));
        holder.setText(R.id.day, TimeUtil.getDay(item.getTime()));

        holder.setText(R.id.money, TextUtil.getWithdrawRecordMoney(item.getMoney(), item.getProcefees()));
        // Only an audit status of exactly "0" shows the pending label. Any other value, including
        // null, leaves the state empty, because "0".equals accepts null.
        holder.setText(R.id.state, "0".equals(item.getAuditstatus()) ? "等待审核" : "");
        holder.setText(R.id.bank_info, "银行账户信息-" + item.getBanknumber());
    }
}
