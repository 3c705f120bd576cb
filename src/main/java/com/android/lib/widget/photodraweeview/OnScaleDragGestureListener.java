/*
 * Callbacks for drag offsets, a fling's start point and velocity, each scale step with its focus,
 * and the end of scaling.
 */
package com.android.lib.widget.photodraweeview;

/**
 * 拖拽监听
 *
 */

public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
