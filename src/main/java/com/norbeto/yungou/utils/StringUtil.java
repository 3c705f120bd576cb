/*
 * App-level helpers for strings and paths: building paged API addresses, hiding the soft keyboard,
 * naming camera output files and resolving content or file uris to paths. Every method is static
 * and keeps no state.
 */
package com.norbeto.yungou.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.lib.app.BaseApp;
import com.norbeto.yungou.Constant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App string helpers on top of the library's StringUtil (isEmpty, isPhone).
 */
public class StringUtil extends com.android.lib.utils.StringUtil {

    /**
     * 分页地址，页码从1开始，例如 url/2/20
     */
    public static String getPageUrl(int page, String url) {
        // For page 3 the result is the url, then /3/, then Constant.PAGE_SIZE. A url that already
        // ends in a slash gives a double slash.
        return url + "/" + page + "/" + Constant.PAGE_SIZE;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInputMethod(Context context, View focus) {
        if (focus == null) {
            // With no focused view there is no window token to pass, so the method does nothing.
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 相机拍照保存的文件，以时间命名
     */
    public static File getOutputMediaFile(String extension) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "yungou");
        if (!dir.exists() && !dir.mkdirs()) {
            // Falls back to the app's own external pictures folder when the public folder is
            // missing and cannot be created.
            dir = BaseApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // The millisecond field keeps names apart even when several photos are taken within the
        // same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        // The extension is joined after a dot, so pass it without one, as in "jpg".
        return new File(dir, "IMG_" + timeStamp + "." + extension);
    }

    /**
     * uri转文件路径，支持file://和content://
     */
    public static String uri2Path(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            String path = null;
            // Asks the provider for the DATA column only. A null cursor or an empty result leaves
            // path null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider's result lacks the DATA
                    // column.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
            return path;
        }
        return uri.getPath();
    }
}
