/*
 * Builds a ViewPager of two fragments through PagerLayoutHelper, clears it, and checks that the
 * adapter then counts no pages. The main looper is idled after each helper call so that anything
 * posted there has run before the next step. The pager is measured after clearing so that
 * measuring an emptied pager runs in the test.
 */
package com.android.lib.helper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.lib.ui.BaseActivity;
import com.android.lib.ui.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagerLayoutHelperTest {

    @Test
    public void clearedPagerShowsNoPageAndLaysOut() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        // Fragments added to a container are placed by its view id, so the pager needs one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        final List<BaseFragment> pages = new ArrayList<>(Arrays.asList(new BaseFragment(), new BaseFragment()));
        // getTabLayout returns null, so the helper runs here with no tabs.
        PagerLayoutHelper helper = new PagerLayoutHelper(new PagerLayout() {
            public TabLayout getTabLayout() { return null; }
            public ViewPager getViewPager() { return pager; }
            public List<BaseFragment> getFragmentList() { return pages; }
        });
        helper.setPagerAdapter(activity.getSupportFragmentManager());
        shadowOf(activity.getMainLooper()).idle();
        helper.clearViewPager(activity.getSupportFragmentManager());
        shadowOf(activity.getMainLooper()).idle();
        // Must run without throwing even though the pages are gone.
        pager.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        assertEquals(0, pager.getAdapter().getCount());
    }
}
