/*
 * Fragment transaction operations a host activity performs for its fragments; resId is the
 * container view id.
 */
package com.android.lib.ui;

public interface FragmentCallBack {
    void addFragment(int resId, BaseFragment fragment, boolean addToBackStack);
    void removeFragment(BaseFragment fragment);
    void replaceFragment(int resId, BaseFragment fragment, boolean addToBackStack);
    void switchFragment(int resId, BaseFragment from, BaseFragment to);
}
