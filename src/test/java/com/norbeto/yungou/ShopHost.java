package com.norbeto.yungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norbeto.yungou.model.UserImp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shop.Shop;
import shop.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared helper of the job tests: a fresh shop stand-in per test, reached through the proxy settings
 * as the app's URLs stay, and waits on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopHost {

    protected ShopServer server;
    protected Shop shop;

    @Before
    public void startShop() {
        server = ShopServer.start(0);
        shop = server.shop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopShop() {
        server.stop();
    }

    /** Logs the demo user in as LoginPresenter stores a login (uid 1). */
    protected static void loginDemo() {
        UserImp.getUser().setUserId("1");
        UserImp.getUser().setIsLogin(true);
    }

    protected static <A extends Activity> A start(Class<A> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that the given one started last, with its intent. */
    protected static <A extends Activity> A next(Activity from, Class<A> expected) throws Exception {
        return nextController(from, expected).get();
    }

    /** As next, but hands back the controller, to destroy the activity later as the system would. */
    protected static <A extends Activity> ActivityController<A> nextController(Activity from, Class<A> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        });
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (a RecyclerView child) that shows the text. */
    protected static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    protected static View row(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void collect(View view, List<String> texts) {
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
