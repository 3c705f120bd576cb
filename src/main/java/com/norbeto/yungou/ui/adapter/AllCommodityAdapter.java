/*
 * Binds commodity rows: image, title, period text, a progress bar of participants against the
 * total, and three counts. Tapping the cart button adds one unit through an AddCartPresenter, or
 * opens login when the user is not logged in. Tapping the row opens CommodityActivity with that
 * item's id.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.android.lib.presenter.PresenterManager;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.presenter.AddCartPresenter;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;

import java.util.List;

public class AllCommodityAdapter extends BaseRecyclerAdapter<Commodity> {
    private AddCartPresenter addCartPresenter;

    public AllCommodityAdapter(Context context, List<Commodity> list, IView iView) {
        super(context, list, R.layout.item_all_commodity);
        // The presenter is resolved once per adapter from the view passed in, so every row's cart
        // button shares it.
        addCartPresenter = PresenterManager.get(iView).getPresenter(AddCartPresenter.class);
    }

    @Override
    public void convert(RecyclerHolder holder, final Commodity item, int position) {
        holder.setImage(R.id.image, item.getThumb(), true);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.period, "第" + item.getQishu() + "期");

        ProgressBar progressBar = holder.getView(R.id.progress);
        // Both counts arrive as strings and must be decimal integers, or parseInt throws
        // NumberFormatException during binding. For example, a total of "100" and "37" joined fill
        // the bar to 37 of 100.
        int max = Integer.parseInt(item.getZongrenshu());
        int progress = Integer.parseInt(item.getCanyurenshu());
        progressBar.setMax(max);
        progressBar.setProgress(progress);

        holder.setText(R.id.participation, item.getCanyurenshu());
        holder.setText(R.id.total_need, item.getZongrenshu());
        // The remaining count is shown as supplied, not computed from the other two.
        holder.setText(R.id.residue, item.getShenyurenshu());

        holder.getView(R.id.add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserImp.getUser().isLogin()) {
                    // Each tap requests a quantity of one for this item's id.
                    addCartPresenter.addCart(item.getId(), "1");
                } else {
                    LoginRegisterActivity_.intent(getContext()).start();
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommodityActivity_.intent(getContext()).id(item.getId()).start();
            }
        });
    }
}
