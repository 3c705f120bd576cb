/*
 * Binds the user's buy-record rows, choosing between two layouts from getIsjiexiao. A value of 0
 * shows a progress bar and the purchase time; any other value shows the status image, the
 * announcement time and the winner line. Tapping the row opens CommodityActivity in the 0 case and
 * AnnounceActivity otherwise, both with the record's shop id.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.BuyRecord;
import com.norbeto.yungou.ui.activity.AnnounceActivity_;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.utils.TextUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BuyRecordAdapter extends BaseRecyclerAdapter<BuyRecord> {

    public BuyRecordAdapter(Context context, List<BuyRecord> list) {
        super(context, list, R.layout.item_buy_record);
    }

    @Override
    public void convert(RecyclerHolder holder, final BuyRecord item, int position) {
        SimpleDraweeView draweeView = holder.getView(R.id.image);
        // Fixes the image to a square, with width equal to height.
        draweeView.setAspectRatio(1f);
        draweeView.setImageURI(Uri.parse(item.getPic()));
        holder.setText(R.id.title, TextUtil.getPeriodTitle(item.getShopqishu(), item.getShopname()));
        holder.setText(R.id.person_time, TextUtil.getPersonTime(item.getGonumber()));
        holder.setText(R.id.my_code, "我的闪购码：" + item.getGoucode());
        ProgressBar progressBar = holder.getView(R.id.progress);
        TextView state = holder.getView(R.id.state);
        ImageView status = holder.getView(R.id.status);


        // Each branch sets the visibility of every toggled view because holders are recycled.
        // Otherwise a row reused from an announced record would keep its winner line and status
        // image.
        if (item.getIsjiexiao() == 0) { //进行中
            progressBar.setVisibility(View.VISIBLE);
            state.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
            state.setText("进行中...");

            // Counts are parsed from strings, so non-numeric values throw NumberFormatException.
            // For example, a total of 50 with 20 joined fills 20 of 50.
            progressBar.setMax(Integer.parseInt(item.getZongrenshu()));
            progressBar.setProgress(Integer.parseInt(item.getCanyurenshu()));

            holder.setText(R.id.time, "购买时间：" + item.getTime());
            holder.getView(R.id.winner).setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);

            holder.setText(R.id.time, "揭晓时间：" + item.getTime());
            holder.getView(R.id.winner).setVisibility(View.VISIBLE);
            // Joins the winner's name and code on one line, with two spaces before the code label.
            holder.setText(R.id.winner, "获得者：" + item.getGet_user_name() + "  幸运编号" + item.getQ_user_code());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same field is checked again at click time, so the target screen matches the
                // layout bound for this item.
                if (item.getIsjiexiao() == 0) {
                    CommodityActivity_.intent(getContext()).id(item.getShopid()).start();
                } else {
                    AnnounceActivity_.intent(getContext()).id(item.getShopid()).start();
                }
            }
        });

    }


}
