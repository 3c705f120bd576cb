/*
 * Base PagerLayout that inflates the shared pager layout into a container view and looks up the
 * tab strip and pager in it. Subclasses supply the fragment list.
 */
package com.android.lib.helper;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.R;

public abstract class SimplePagerLayout implements PagerLayout {

    private View mView;

    public SimplePagerLayout(@NonNull Activity activity,@IdRes int layoutId){
        // With a non-null root, inflate attaches the layout and returns that root, so mView is the
        // container found by layoutId and the getters search inside it.
        mView = LayoutInflater.from(activity).inflate(R.layout.include_pager_layout,(ViewGroup)activity.findViewById(layoutId));
    }

    public SimplePagerLayout(@NonNull Fragment fragment,@IdRes int layoutId){
        // The fragment's view must already exist, so construct this once onCreateView has
        // returned.
        mView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.include_pager_layout,(ViewGroup)fragment.getView().findViewById(layoutId));
    }

    @Override
    public TabLayout getTabLayout() {
        return (TabLayout)mView.findViewById(R.id.pager_indicator);
    }

    @Override
    public ViewPager getViewPager() {
        return (ViewPager)mView.findViewById(R.id.view_pager);
    }

}
