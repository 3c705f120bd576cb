/*
 * Checks that LoadingProgress.show puts a FrameLayout in place of a view at the view's own index
 * in its parent, holding the view, and that dismiss puts the view back at that index with the
 * number of children unchanged.
 */
package com.android.lib.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadingProgressTest {

    @Test
    public void overlayTakesTheViewsPlaceInItsRowAndGivesItBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        View middle = new View(activity);
        // Siblings on both sides mean a wrong index shows up in the checks.
        column.addView(new View(activity));
        column.addView(middle);
        column.addView(new View(activity));
        LoadingProgress loading = new LoadingProgress(activity);
        loading.show(middle);
        assertTrue(column.getChildAt(1) instanceof FrameLayout);
        // The overlay in the view's place is the view's new parent.
        assertSame(column.getChildAt(1), middle.getParent());
        loading.dismiss();
        assertSame(middle, column.getChildAt(1));
        // Only the view's original children remain, with no overlay left behind.
        assertEquals(3, column.getChildCount());
    }
}
