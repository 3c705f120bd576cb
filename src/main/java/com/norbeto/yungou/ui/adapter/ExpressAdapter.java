/*
 * Binds a shipment tracking timeline. The row at position 0 is styled as the newest entry, and
 * every other row as an older one.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.ExpressInfo;

import java.util.List;

public class ExpressAdapter extends BaseRecyclerAdapter<ExpressInfo> {

    public ExpressAdapter(Context context, List<ExpressInfo> list) {
        super(context, list, R.layout.item_express);
    }

    @Override
    public void convert(RecyclerHolder holder, ExpressInfo item, int position) {
        TextView infoView = holder.getView(R.id.info);
        TextView timeView = holder.getView(R.id.time);

        // Both branches set both layouts and both text colors because holders are recycled.
        // Otherwise a holder moved from position 0 to a later row would keep the cyan text and the
        // new-entry layout.
        if (position == 0) {
            holder.getView(R.id.layout_old).setVisibility(View.GONE);
            holder.getView(R.id.layout_new).setVisibility(View.VISIBLE);
            infoView.setTextColor(getContext().getResources().getColor(R.color.cyan));
            timeView.setTextColor(getContext().getResources().getColor(R.color.cyan));
        } else {
            holder.getView(R.id.layout_old).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_new).setVisibility(View.GONE);
            infoView.setTextColor(getContext().getResources().getColor(R.color.textColorSecondary));
            timeView.setTextColor(getContext().getResources().getColor(R.color.textColorSecondary));
        }
        // The info text comes from the item's getContext field, not from an Android Context.
        infoView.setText(item.getContext());
        timeView.setText(item.getTime());
    }
}
