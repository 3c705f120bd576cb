/*
 * Callback that receives a scale factor and the focus point of that scale.
 */
package com.android.lib.widget.photodraweeview;

/**
 * 缩放
 *
 */

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
