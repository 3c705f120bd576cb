/*
 * Wires a PagerLayout's ViewPager, optional TabLayout and fragment list together through a
 * FragmentPagerAdapter. The constructor fetches the views once. setPagerAdapter must run after the
 * fragment list is filled. It calls _init on page 0 at once and again on a fragment each time its
 * page is selected.
 */
package com.android.lib.helper;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.android.lib.ui.BaseFragment;

import java.util.List;

public class PagerLayoutHelper {

    private PagerLayout mPagerLayout;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    public PagerLayoutHelper(PagerLayout pagerLayout) {
        if (pagerLayout == null) throw new RuntimeException("the PagerLayout can't be null");
        mPagerLayout = pagerLayout;
        mTabLayout = mPagerLayout.getTabLayout();
        mViewPager = mPagerLayout.getViewPager();
    }

    public void setPagerAdapter(FragmentManager fm) {
        List<BaseFragment> fragmentList = mPagerLayout.getFragmentList();
        // A limit equal to the page count keeps every page's fragment attached, so no page is torn
        // down for being off-screen.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(fm, fragmentList));
        if (mTabLayout != null) mTabLayout.setupWithViewPager(mViewPager);
        // Page 0 gets no onPageSelected call when the adapter is set, so it is initialised here;
        // the list must not be empty.
        mPagerLayout.getFragmentList().get(0)._init();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mPagerLayout.getFragmentList().get(position)._init();
            }
        });
    }

    /**
     * Removes every fragment in one transaction, then empties the list; the adapter counts the
     * list it was given, so it shows no pages when that is the same list object.
     */
    public void clearViewPager(FragmentManager fm){
        FragmentTransaction ft = fm.beginTransaction();
        for (BaseFragment baseFragment : mPagerLayout.getFragmentList())
            ft.remove(baseFragment);
        ft.commit();
        mPagerLayout.getFragmentList().clear();
        if (mViewPager.getAdapter() != null)
            mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setTabTitle(int index, String title) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // Needs a TabLayout and an index below the tab count, since the tab is used without a null
        // check.
        tab.setText(title);
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    private class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private List<BaseFragment> fragmentList;

        public FragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = fragmentList.get(position);
            if (fragment == null) throw new RuntimeException("this fragment can't be null");
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager shows these titles, taken from each fragment's name field, on the
            // tabs.
            return fragmentList.get(position).name;
        }

    }

}
