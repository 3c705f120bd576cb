/*
 * Sets up a large CircularProgressDrawable in the theme's colorAccent and starts its animation as
 * soon as it is constructed.
 */
package com.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;

import com.android.lib.R;

/**
 * The loading overlay's spinner, in the theme's accent colour.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        setStyle(LARGE);
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorAccent});
        // The given default colour applies when the theme leaves colorAccent undefined.
        setColorSchemeColors(array.getColor(0, 0xFF888888));
        array.recycle();
        start();
    }
}
