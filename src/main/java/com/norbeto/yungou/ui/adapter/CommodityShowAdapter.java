/*
 * Binds a compact list of show entries for a commodity. Each row shows a thumbnail from
 * getSd_thumbs and a period label built around getSd_qishu.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.HasShow;

import java.util.List;

public class CommodityShowAdapter extends BaseRecyclerAdapter<HasShow> {

    public CommodityShowAdapter(Context context, List<HasShow> list) {
        super(context, list, R.layout.item_commodity_show);
    }

    @Override
    public void convert(RecyclerHolder holder, HasShow item, int position) {
        holder.setImage(R.id.header, item.getSd_thumbs(), false);
        // The value is placed between two fixed characters exactly as returned.
        holder.setText(R.id.period, "第" + item.getSd_qishu() + "期");
    }
}
