/*
 * Binds each Commodity to a home-screen card with an image, title, progress bar, whole-number
 * percentage and three labeled counts. Tapping the card opens CommodityActivity with the item's
 * id.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeCommodityAdapter extends BaseRecyclerAdapter<Commodity> {

    public HomeCommodityAdapter(Context context, List<Commodity> list) {
        super(context, list, R.layout.item_main_commodity);
    }

    @Override
    public void convert(RecyclerHolder holder, final Commodity item, int position) {

        // The image view is set to a 1.5 width-to-height ratio on every bind, so this ratio, not
        // the row layout, decides the image's shape.
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.image);
        simpleDraweeView.setAspectRatio(1.5f);
        simpleDraweeView.setImageURI(Uri.parse(item.getThumb()));

        holder.setText(R.id.title, item.getTitle());

        ProgressBar progressBar = holder.getView(R.id.progress);

        // Both count strings must parse as decimal integers, and the total must be nonzero for the
        // percentage below. The same parsed values drive both the bar and the text, so the two
        // always agree.
        int max = Integer.parseInt(item.getZongrenshu());
        int progress = Integer.parseInt(item.getCanyurenshu());
        progressBar.setMax(max);
        progressBar.setProgress(progress);

        // Integer division truncates. For example, progress = 37 and max = 120 give 3700 / 120 = 30,
        // shown as "30%".
        int percentage = progress * 100 / max;
        holder.setText(R.id.progress_text, percentage + "%");

        holder.setText(R.id.participation, "参与人数" + item.getCanyurenshu());
        holder.setText(R.id.total_need, "总需人数" + item.getZongrenshu());
        holder.setText(R.id.residue, "剩余人数" + item.getShenyurenshu());

        // The listener is replaced on every bind so a recycled row opens the item it now shows,
        // not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityActivity_.intent(getContext()).id(item.getId()).start();
            }
        });
    }
}
