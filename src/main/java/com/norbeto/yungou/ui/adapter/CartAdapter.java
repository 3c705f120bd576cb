/*
 * Binds editable cart rows and keeps each Cart's selected flag and quantity in the item objects
 * themselves. A row tap toggles selection and tells CartPresenter whether every item is now
 * selected. The minus and plus buttons send a "-1" or "1" change through AddCartPresenter and
 * adjust the local count. Every change ends in onChange, which posts a full refresh instead of
 * rebinding inline.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.android.lib.presenter.PresenterManager;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Cart;
import com.norbeto.yungou.presenter.AddCartPresenter;
import com.norbeto.yungou.presenter.CartPresenter;

import java.util.List;

public class CartAdapter extends BaseRecyclerAdapter<Cart> {
    private AddCartPresenter addCartPresenter;
    private CartPresenter cartPresenter;

    public CartAdapter(Context context, List<Cart> list, CartPresenter cartPresenter) {
        super(context, list, R.layout.item_cart);
        // AddCartPresenter is looked up for the same view that owns the CartPresenter, so both act
        // on one screen.
        addCartPresenter = PresenterManager.get(cartPresenter.getView()).getPresenter(AddCartPresenter.class);
        this.cartPresenter = cartPresenter;
    }

    @Override
    public void convert(final RecyclerHolder holder, final Cart item, int position) {
        final CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the model first and then the checkbox. For example, with three items of
                // which two are selected, selecting the third makes isSelectAll true and the
                // presenter is told so.
                item.setSelect(!item.isSelect());
                checkBox.setChecked(item.isSelect());
                cartPresenter.setSelectAll(isSelectAll());
                onChange();
            }
        });

        holder.setImage(R.id.image, item.getThumb(), false);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.residue_person_time, "剩余人数" + item.getShenyurenshu());
        holder.setText(R.id.price, "￥" + item.getYunjiage());
        holder.setText(R.id.quantity, String.valueOf(item.getCart_gorenci()));

        holder.getView(R.id.reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 1 is the floor: the button does nothing there, so the count never
                // drops below 1 through it.
                if (item.getCart_gorenci() > 1) {
                    addCartPresenter.addCart(item.getId(), "-1");
                    // The local count is changed in the same click that issues the request.
                    item.setCart_gorenci(item.getCart_gorenci() - 1);
                    onChange();
                }
            }
        });

        holder.getView(R.id.plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCartPresenter.addCart(item.getId(), "1");
                item.setCart_gorenci(item.getCart_gorenci() + 1);
                onChange();
            }
        });


    }

    /**
     * Scans the whole list without stopping early. An empty list returns true because no item is
     * unselected.
     */
    public boolean isSelectAll() {
        boolean selectAll = true;
        for (Cart cart : getList()) {
            if (!cart.isSelect()) {
                selectAll = false;
            }
        }
        return selectAll;
    }

    /**
     * Sets every item's flag at once; rows then rebind from the changed flags.
     */
    public void selectAll(boolean select) {
        for (Cart cart : getList()) {
            cart.setSelect(select);
        }
        onChange();
    }

    private void onChange() {
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // Posting defers notifyDataSetChanged until the current click or caller has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

}
