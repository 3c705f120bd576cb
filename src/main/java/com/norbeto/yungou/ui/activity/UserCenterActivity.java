/*
 * Shows UserCenterFragment under a transparent toolbar and a transparent status bar. The root view
 * no longer fits system windows, so the content can extend beneath the status bar.
 */
package com.norbeto.yungou.ui.activity;

import android.support.v7.widget.Toolbar;

import com.android.lib.helper.StatusBarHelper;
import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.UserCenterFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment_relativelayout)
public class UserCenterActivity extends AppBaseActivity {

    @Override
    protected void findView() {
        super.findView();
        // Passing false stops the root from padding itself for system bar insets, which lets the
        // transparent bars overlay the fragment.
        getRootView().setFitsSystemWindows(false);
    }

    @Override
    protected void setToolbar(Toolbar toolbar) {
        super.setToolbar(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void setStatusBarImmerse() {
        StatusBarHelper.setStatusBar(this, getResources().getColor(R.color.transparent));
    }

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, UserCenterFragment_.builder().build(), false);
    }
}
