/*
 * Contract for a view that takes a PagerAdapter for images.
 */
package com.norbeto.yungou.ui.view;

import android.support.v4.view.PagerAdapter;

import com.android.lib.ui.IView;

public interface IMainImageView extends IView {
    void setImageAdapter(PagerAdapter adapter);
}
