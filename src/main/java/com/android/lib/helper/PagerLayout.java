/*
 * Contract giving PagerLayoutHelper a tab strip, which may be null, a ViewPager and page
 * fragments.
 */
package com.android.lib.helper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.android.lib.ui.BaseFragment;

import java.util.List;

public interface PagerLayout {

    TabLayout getTabLayout();

    ViewPager getViewPager();

    List<BaseFragment> getFragmentList();

}
