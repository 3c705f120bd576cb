/*
 * Binds a commodity's purchase-record rows, showing each buyer's photo in the header view and the
 * record's total as text. Rows have no click handling.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.CommodityBuyRecord;

import java.util.List;

public class CommodityRecordAdapter extends BaseRecyclerAdapter<CommodityBuyRecord> {

    public CommodityRecordAdapter(Context context, List<CommodityBuyRecord> list) {
        super(context, list, R.layout.item_commodity_record);
    }

    @Override
    public void convert(RecyclerHolder holder, CommodityBuyRecord item, int position) {
        holder.setImage(R.id.header, item.getUphoto(), false);
        // The total is shown exactly as the item returns it, with no formatting.
        holder.setText(R.id.record_quantity, item.getTotal());
    }
}
