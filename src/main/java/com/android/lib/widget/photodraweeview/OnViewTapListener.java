/*
 * Callback that receives the tapped view and the tap's x and y values.
 */
package com.android.lib.widget.photodraweeview;

import android.view.View;

/**
 * 点击
 *
 */

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
