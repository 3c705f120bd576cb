/*
 * Static helpers that read pixel sizes from a Context's resources, theme and display metrics; the
 * status bar and action bar heights fall back to 0 when they are not found.
 */
package com.android.lib.utils;

import android.content.Context;
import android.util.TypedValue;

import com.android.lib.R;

public class DisplayUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds half up for positive values: at density 2.75, 10dp
        // gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
