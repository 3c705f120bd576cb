/*
 * Read-only cart summary rows for payment, showing image, title, the raw price string and the
 * quantity after an x. For example, a count of 3 shows "x3". Rows have no click handling.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Cart;

import java.util.List;

public class CartPayAdapter extends BaseRecyclerAdapter<Cart> {

    public CartPayAdapter(Context context, List<Cart> list) {
        super(context, list, R.layout.item_cart_pay);
    }

    @Override
    public void convert(RecyclerHolder holder, Cart item, int position) {
        holder.setImage(R.id.image, item.getThumb(), false);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.price, item.getYunjiage());
        holder.setText(R.id.num, "x" + item.getCart_gorenci());
    }
}
