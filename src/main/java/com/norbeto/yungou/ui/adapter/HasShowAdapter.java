/*
 * Binds show posts. Each row shows the post's text fields and a nested three-column image grid
 * built from its photo list. A row click opens ShowDetailsActivity with the post's id. The inner
 * grid gets a fresh layout manager and adapter on every bind.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.android.lib.utils.DisplayUtil;
import com.android.lib.widget.recyclerview.GridLayoutManager;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.HasShow;
import com.norbeto.yungou.ui.activity.ShowDetailsActivity_;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HasShowAdapter extends BaseRecyclerAdapter<HasShow> {

    public HasShowAdapter(Context context, List<HasShow> list) {
        super(context, list, R.layout.item_has_show);
    }

    @Override
    public void convert(RecyclerHolder holder, final HasShow item, int position) {
        holder.setText(R.id.period, "第" + item.getSd_qishu() + "期");
        holder.setText(R.id.title, item.getSd_title());
        holder.setText(R.id.content, item.getSd_content());
        holder.setText(R.id.time, item.getSd_time());

        RecyclerView recyclerView = holder.getView(R.id.images);
        final List<String> images = item.getSd_photolist();
        // Replacing the manager and the adapter on each bind keeps a recycled row from showing the
        // previous post's photos.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Inside this adapter, holder and position refer to the grid cell and hide the outer row's
        // parameters of the same names.
        recyclerView.setAdapter(new BaseRecyclerAdapter<String>(getContext(), images, R.layout.item_image) {
            @Override
            public void convert(RecyclerHolder holder, String url, int position) {
                SimpleDraweeView draweeView = holder.getView(R.id.image);
                ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
                // Each cell is made square at one third of the width DisplayUtil.getWidth returns,
                // using integer division. For example, 1080 gives 360 by 360, and 1081 also gives
                // 360.
                layoutParams.width = layoutParams.height = DisplayUtil.getWidth(getContext()) / 3;
                draweeView.setImageURI(Uri.parse(url));
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDetailsActivity_.intent(getContext()).id(item.getSd_id()).start();
            }
        });

    }
}
