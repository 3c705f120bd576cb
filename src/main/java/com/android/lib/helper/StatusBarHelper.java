/*
 * Makes the status bar translucent on KitKat and later and keeps content out from under it. When
 * the activity's root view fits system windows, a colored view as tall as the status bar is added
 * to the content. Otherwise the toolbar is made taller and padded by that height. The version and
 * null checks leave views unchanged below KitKat or for a null activity or toolbar.
 */
package com.android.lib.helper;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.lib.R;
import com.android.lib.app.BaseApp;
import com.android.lib.ui.BaseActivity;
import com.android.lib.utils.DisplayUtil;

public class StatusBarHelper {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBar(BaseActivity baseActivity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && baseActivity != null) {
            WindowManager.LayoutParams layoutParams = baseActivity.getWindow().getAttributes();
            // ORed in so the window's other flags are kept.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags;

            boolean fitsSystemWindows = false;
            // A missing root view counts as not fitting system windows, so the toolbar path is
            // taken.
            if (baseActivity.getRootView() != null) {
                fitsSystemWindows = ViewCompat.getFitsSystemWindows(baseActivity.getRootView());
            }
            if (fitsSystemWindows) {
                addStatusBarView(baseActivity, color);
            } else {
                toolBarAddStatusBarHeight(baseActivity.getToolbar());
            }
        }
    }

    public static void setStatusBar(BaseActivity baseActivity) {
        // Uses the accent attribute of the newest live activity tracked by BaseApp.
        setStatusBar(baseActivity, BaseApp.getThemeColor(R.attr.colorAccent));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addStatusBarView(BaseActivity baseActivity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && baseActivity != null) {
            ViewGroup contentView = (ViewGroup) baseActivity.findViewById(android.R.id.content);
            View statusBarView = new View(baseActivity);
            int statusBarHeight = DisplayUtil.getStatusBarHeight(baseActivity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarView.setBackgroundColor(color);
            // addView with no index appends the bar as the last child of the content view.
            contentView.addView(statusBarView, lp);
        }
    }

    public static void toolBarAddStatusBarHeight(Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && toolbar != null) {
            int statusBarHeight = DisplayUtil.getStatusBarHeight(toolbar.getContext());
            // E.g. a 168 px toolbar under a 72 px status bar becomes 240 px, with the extra 72 px
            // as top padding. A wrap_content or match_parent height is kept; the padding grows it.
            if (toolbar.getLayoutParams().height > 0)
                toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + statusBarHeight;
            toolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

}
