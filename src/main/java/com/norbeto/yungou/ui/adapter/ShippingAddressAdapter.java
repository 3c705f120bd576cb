/*
 * Lists ShippingAddress entries with address, recipient and phone. Tapping a row opens
 * AddShippingAddressActivity with the whole address object.
 */
package com.norbeto.yungou.ui.adapter;

import android.view.View;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.ShippingAddress;
import com.norbeto.yungou.presenter.AppBasePresenter;
import com.norbeto.yungou.ui.activity.AddShippingAddressActivity_;

import java.util.List;

public class ShippingAddressAdapter extends BaseRecyclerAdapter<ShippingAddress> {

    /**
     * Only the presenter's context is used; the presenter itself is not stored.
     */
    public ShippingAddressAdapter(AppBasePresenter presenter, List<ShippingAddress> list) {
        super(presenter.getContext(), list, R.layout.item_shipping_address);
    }

    @Override
    public void convert(RecyclerHolder holder, final ShippingAddress item, int position) {
        // The four address parts are joined with no separator, in the order sheng, shi, xian,
        // jiedao.
        holder.setText(R.id.address, item.getSheng() + item.getShi() + item.getXian() + item.getJiedao());
        holder.setText(R.id.name, item.getShouhuoren());
        holder.setText(R.id.phone, item.getMobile());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddShippingAddressActivity_.intent(getContext()).address(item).start();
            }
        });
    }
}
