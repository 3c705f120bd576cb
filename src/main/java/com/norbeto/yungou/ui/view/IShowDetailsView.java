/*
 * Show detail screen contract: it takes a list adapter and an image pager adapter, displays title,
 * period, name, time, header, image, person-time and code strings, sets and reads back a reply,
 * and supplies the show id.
 */
package com.norbeto.yungou.ui.view;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.android.lib.ui.IView;

/**
 * Description：晒单详情View
 */

public interface IShowDetailsView extends IView {
    void setAdapter(RecyclerView.Adapter adapter);

    void setImageAdapter(PagerAdapter adapter);

    void setTitle(String title);

    void setPeriod(String period);

    void setName(String name);

    void setTime(String time);

    void setHeader(String header);

    void setImage(String imageUrl);

    void setPersonTime(String personTime);

    void setCode(String code);

    void setReply(String reply);

    String getReply();

    String getShowId();
}
