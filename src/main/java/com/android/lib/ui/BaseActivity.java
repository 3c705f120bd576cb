/*
 * Base activity that ties together layout, toolbar, status bar, fragment transactions and
 * presenters. onCreate registers the activity with BaseApp and takes the PresenterManager keyed by
 * this activity; each setContentView variant then finds the layout root and toolbar, sets up
 * navigation and applies the status-bar style. Fragment requests from BaseFragment arrive through
 * FragmentCallBack, result and state callbacks are forwarded to the presenters, and onDestroy
 * unregisters the activity and destroys its presenters.
 */
package com.android.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.R;
import com.android.lib.app.BaseApp;
import com.android.lib.helper.StatusBarHelper;
import com.android.lib.presenter.BasePresenter;
import com.android.lib.presenter.PresenterManager;

/**
 * Description 界面基类
 */
public class BaseActivity extends AppCompatActivity implements IView, FragmentCallBack {

    private View rootView;
    private Toolbar toolbar;
    protected FragmentManager fragmentManager;
    private PresenterManager presenterManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.pushActivity(this);
        fragmentManager = getSupportFragmentManager();
        // Subclasses' getPresenter calls depend on this, so they must come after super.onCreate.
        presenterManager = PresenterManager.get(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView, since findView reads the inflated layout; setToolbar
        // then uses the toolbar it found.
        findView();
        setToolbar(toolbar);
        setStatusBarImmerse();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findView();
        setToolbar(toolbar);
        setStatusBarImmerse();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        findView();
        setToolbar(toolbar);
        setStatusBarImmerse();
    }

    protected void findView(){
        // The first child of the framework content frame is the root of the layout just set.
        rootView = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        // Null when the layout has no view with id_toolbar; setToolbar then does nothing.
        toolbar = rootView.findViewById(R.id.id_toolbar);
        // Makes the root apply system-window insets as padding, keeping content clear of the
        // status bar.
        rootView.setFitsSystemWindows(true);
    }

    protected void setToolbar(Toolbar toolbar){
        if(toolbar!=null){
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation pops a fragment while the back stack has one, and only
                    // finishes the activity once it is empty.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        finish();
                    }
                }
            });
            toolbar.setTitle(getTitle());
        }
    }

    protected void setStatusBarImmerse() {
        StatusBarHelper.setStatusBar(this);
    }

    public View getRootView() {
        return rootView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void addFragment(int resId, BaseFragment fragment, boolean addToBackStack) {
        // Schedules the fragment's initData once, however often it is added.
        fragment._init();
        if (addToBackStack) {
            // The flag tells removeFragment to pop the back stack rather than remove the fragment
            // directly.
            fragment.setHasAddToBackStack(true);
            // commitAllowingStateLoss does not throw after state is saved, but such a transaction
            // can be lost if the activity is restored.
            fragmentManager.beginTransaction().add(resId, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(resId, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void removeFragment(BaseFragment fragment) {
        if (fragment.hasAddToBackStack()) {
            // Pops the newest back-stack entry, whichever fragment it holds, not necessarily the
            // one passed in.
            fragmentManager.popBackStack();
        } else {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void replaceFragment(int resId, BaseFragment fragment, boolean addToBackStack) {
        fragment._init();
        if (addToBackStack) {
            fragment.setHasAddToBackStack(true);
            fragmentManager.beginTransaction().replace(resId, fragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(resId, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void switchFragment(int resId, BaseFragment from, BaseFragment to) {
        to._init();
        // Three cases: no current fragment, so just add; target not yet added, so hide the current
        // one and add it; otherwise hide and show, keeping both fragments and their views alive.
        if (from == null) {
            fragmentManager.beginTransaction().add(resId, to).commitAllowingStateLoss();
        } else if (!to.isAdded()) {
            fragmentManager.beginTransaction().hide(from).add(resId, to).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenterManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.onSaveInstanceState(outState);
    }

    //    ===========================================P层相关方法===================================================
    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    public <P extends BasePresenter> P getPresenter(Class<P> aClass) {
        return getPresenterManager().getPresenter(aClass);
    }

    //    ===========================================基类方法===================================================
    @Override
    public View getContentView() {
        // Null until one of the setContentView variants has run.
        return getRootView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.popActivity(this);
        // Detaches each presenter, unregistering its observers, and drops this activity's manager
        // from the static map.
        presenterManager.destroy();
    }

}
