/*
 * Checks the two ways toolBarAddStatusBarHeight treats a toolbar: a fixed height grows by the
 * status bar height, while a wrap_content toolbar keeps its height and gets that amount as top
 * padding.
 */
package com.android.lib.helper;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.android.lib.utils.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatusBarHelperTest {

    @Test
    public void toolbarGrowsByTheStatusBarWhateverItsHeight() {
        int statusBar = DisplayUtil.getStatusBarHeight(RuntimeEnvironment.getApplication());
        // A zero status bar would let the following checks pass without anything being added.
        assertTrue(statusBar > 0);
        Toolbar fixed = new Toolbar(RuntimeEnvironment.getApplication());
        fixed.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 168));
        StatusBarHelper.toolBarAddStatusBarHeight(fixed);
        assertEquals(168 + statusBar, fixed.getLayoutParams().height);
        Toolbar wrapped = new Toolbar(RuntimeEnvironment.getApplication());
        // WRAP_CONTENT is the constant -2, so adding to it would not give a height; the test
        // expects padding instead.
        wrapped.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        StatusBarHelper.toolBarAddStatusBarHeight(wrapped);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, wrapped.getLayoutParams().height);
        assertEquals(statusBar, wrapped.getPaddingTop());
    }
}
