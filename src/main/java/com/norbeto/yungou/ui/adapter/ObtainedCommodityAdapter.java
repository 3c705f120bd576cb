/*
 * Binds each ObtainedCommodity to a row with a square image, shop name, period and count text,
 * price, quantity and an order summary. Its check_logistics button opens ExpressActivity with the
 * item's company and company code.
 */
package com.norbeto.yungou.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.RecyclerHolder;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.ObtainedCommodity;
import com.norbeto.yungou.ui.activity.ExpressActivity_;
import com.norbeto.yungou.utils.TextUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ObtainedCommodityAdapter extends BaseRecyclerAdapter<ObtainedCommodity> {

    public ObtainedCommodityAdapter(Context context, List<ObtainedCommodity> list) {
        super(context, list, R.layout.item_obtained_commodity);
    }

    @Override
    public void convert(RecyclerHolder holder, final ObtainedCommodity item, int position) {
        holder.setImage(R.id.image, item.getThumb(), false);
        // The image is loaded through the holder first, then the same view is fetched again to
        // force a 1:1 ratio.
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.image);
        simpleDraweeView.setAspectRatio(1.0f);

        holder.setText(R.id.title, item.getShopname());
        holder.setText(R.id.person_time, TextUtil.getObtainedCommodityPersonTime(item.getShopqishu(), item.getGonumber()));
        holder.setText(R.id.price, "￥" + item.getYunjiage());
        holder.setText(R.id.buy_time, "×" + item.getGonumber());
        // The summary inserts getMoneycount and getCompany_money as given; no sum or number
        // formatting is computed here.
        holder.setText(R.id.desc, "共1件商品 合计：￥" + item.getMoneycount() + "(含运费：￥" + item.getCompany_money() + ")");

        // Only the logistics button gets a listener; tapping elsewhere on the row does nothing.
        holder.getView(R.id.check_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressActivity_.intent(getContext()).company(item.getCompany())
                        .companyCode(item.getCompany_code()).start();
            }
        });
    }
}
