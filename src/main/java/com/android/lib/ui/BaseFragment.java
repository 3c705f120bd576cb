/*
 * Base fragment that gets its own PresenterManager when attached, routes add, replace, remove and
 * switch requests to its host activity, and forwards result and state callbacks to its presenters.
 * The host calls _init before each transaction, which runs initData once, shortly after the first
 * call; the manager is destroyed with the fragment's view.
 */
package com.android.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.lib.presenter.BasePresenter;
import com.android.lib.presenter.PresenterManager;

/**
 * Description Fragment基类
 */
public class BaseFragment extends Fragment implements IView {

    /**
     * Simple class name of the concrete subclass, since getClass is resolved at runtime.
     */
    public String name = getClass().getSimpleName();
    private PresenterManager presenterManager;
    protected BaseActivity activity;
    protected FragmentCallBack mFragmentCallBack;

    private boolean hasInitData = false;
    private boolean hasAddToBackStack = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenterManager = PresenterManager.get(this);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        mFragmentCallBack = activity;
    }

    protected void addFragment(int resId, BaseFragment fragment, boolean addToBackStack) {
        mFragmentCallBack.addFragment(resId, fragment, addToBackStack);
    }

    protected void removeFragment(BaseFragment fragment) {
        mFragmentCallBack.removeFragment(fragment);
    }

    protected void replaceFragment(int resId, BaseFragment fragment, boolean addToBackStack) {
        mFragmentCallBack.replaceFragment(resId, fragment, addToBackStack);
    }

    protected void switchFragment(int resId, BaseFragment from, BaseFragment to) {
        mFragmentCallBack.switchFragment(resId, from, to);
    }

    //初始化数据
    protected void initData(){}

    final public void _init() {

        if (!hasInitData) {
            // new Handler() binds to the calling thread's looper, so _init must run on a looper
            // thread such as the main one; initData runs about 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 500);
        }
        // Set at once, not in the runnable, so calls within the delay do not post a second
        // initData.
        hasInitData = true;
    }

    public boolean hasAddToBackStack() {
        return hasAddToBackStack;
    }

    public void setHasAddToBackStack(boolean hasAddToBackStack) {
        this.hasAddToBackStack = hasAddToBackStack;
    }

//    ===========================================和activity对应的生命周期===================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null when there is no saved state, so presenters must accept null.
        presenterManager.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterManager.onSaveInstanceState(outState);
    }

    //    ============================================P层相关方法===================================================
    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    public <P extends BasePresenter> P getPresenter(Class<P> aClass) {
        return getPresenterManager().getPresenter(aClass);
    }

    //============================================基类方法===================================================
    @Override
    public View getContentView() {
        // Fragment.getView, null before onCreateView and after the view is destroyed.
        return getView();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters end with the view, so a fragment whose view is destroyed while it sits on the
        // back stack also loses its presenters.
        presenterManager.destroy();
    }

}
