/*
 * Application subclass that keeps a process-wide list of open activities and a static app context,
 * and initialises Fresco at start. Callers push and pop activities. Popping or clearing also
 * cancels OkHttpUtils requests tagged with the activity's class name. Theme colors are read from
 * the newest activity that is not finishing.
 */
package com.android.lib.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

import com.android.lib.okhttp.OkHttpUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.Iterator;
import java.util.LinkedList;

import org.litepal.LitePalApplication;

public class BaseApp extends LitePalApplication {

    /**
     * Ordered oldest to newest; an activity that is pushed but never popped stays referenced here.
     */
    private static LinkedList<Activity> allActivity = new LinkedList<>();

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this runs.
        context = this;
        Fresco.initialize(this);
    }

    public static Context getAppContext() {
        return context;
    }

    public static void pushActivity(Activity activity) {
        allActivity.add(activity);
    }

    public static void popActivity(Activity activity) {
        allActivity.remove(activity);
        OkHttpUtils.getInstance().cancelTag(activity.getClass().getName());
    }

    public static void clearActivity() {
        for (Activity activity : allActivity) {
            OkHttpUtils.getInstance().cancelTag(activity.getClass().getName());
            activity.finish();
        }
        allActivity.clear();
    }

    // Returns the newest pushed activity that is not finishing, or the last pushed when all are, so
    // a request that starts while a screen closes belongs to the screen that stays
    public static Activity getFirstActivity() {
        for (Iterator<Activity> it = allActivity.descendingIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // Throws NoSuchElementException when the list is empty, so getThemeColor needs at least
        // one pushed activity.
        return allActivity.getLast();
    }

    public static int getThemeColor(int attrId) {
        TypedArray typedArray = getFirstActivity().getTheme().obtainStyledAttributes(new int[]{attrId});
        // The color for the single requested attribute at index 0; the literal is returned when
        // the theme does not define that attribute.
        int color = typedArray.getColor(0, 16711935);
        typedArray.recycle();
        return color;
    }

    public static void exitApp() {
        clearActivity();
        // Ends the process right after every tracked activity has been finished.
        System.exit(0);
    }
}
