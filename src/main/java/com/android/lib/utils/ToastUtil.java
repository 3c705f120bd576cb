/*
 * Shows short toasts through one shared Toast built on the application context: the first call
 * creates it, and each later call only swaps its text and shows it again, so every message reuses
 * that toast.
 */
package com.android.lib.utils;

import android.widget.Toast;

import com.android.lib.app.BaseApp;

public class ToastUtil {
    private static Toast toast = null;

    private ToastUtil() {
    }

    public static void show(String message) {
        if (toast == null) {
            toast = Toast.makeText(BaseApp.getAppContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Shows the string resource resId.
     */
    public static void show(int resId) {
        if (toast == null) {
            toast = Toast.makeText(BaseApp.getAppContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }
}
