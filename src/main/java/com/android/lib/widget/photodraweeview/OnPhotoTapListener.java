/*
 * Callback that receives the tapped view and the tap's x and y values.
 */
package com.android.lib.widget.photodraweeview;

import android.view.View;

/**
 * 单击
 *
 */

public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);
}
