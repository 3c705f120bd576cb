package com.android.lib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.lib.R;

/**
 * 加载动画
 */
public class LoadingProgress {

    private View backgroundLayout;

    private View progressLayout;

    private TextView progressText;

    private boolean isShowing;

    /**
     * The overlay is inflated with no parent so show() can later attach it to a wrapper.
     */
    public LoadingProgress(Context context) {
        backgroundLayout = LayoutInflater.from(context).inflate(R.layout.layout_loading_progress, null);
        progressLayout = backgroundLayout.findViewById(R.id.progress_layout);
        ProgressBar progressBar = (ProgressBar) progressLayout.findViewById(R.id.loading_progressbar);
        progressText = (TextView) progressLayout.findViewById(R.id.loading_text);
        progressBar.setProgressDrawable(new MaterialProgressDrawable(context, progressBar));
    }

    /**
     * 显示
     */
    public void show(final View originView) {
        // Repeated calls while showing do nothing. originView must already have a ViewGroup
        // parent. It is moved into a new FrameLayout that takes its place, index and layout params.
        // The overlay is added last, so it draws on top.
        if (!isShowing) {
            FrameLayout frameLayout = new FrameLayout(originView.getContext());
            ViewGroup parent = (ViewGroup) originView.getParent();
            // The view is removed first because a view cannot be added while it still has a
            // parent.
            int index = parent.indexOfChild(originView);
            parent.removeView(originView);
            parent.addView(frameLayout, index, originView.getLayoutParams());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(originView, lp);
            frameLayout.addView(backgroundLayout);
            isShowing = true;
        }
    }

    /**
     * 取消
     */
    public void dismiss() {
        // This relies on the original view being child 0 of the wrapper, as show() added it first.
        // The view is put back at the wrapper's index with the wrapper's layout params.
        if (isShowing) {
            ViewGroup parent = (ViewGroup) backgroundLayout.getParent();
            View origin = parent.getChildAt(0);
            parent.removeView(backgroundLayout);
            parent.removeView(origin);
            ViewGroup grandParent = (ViewGroup) parent.getParent();
            int index = grandParent.indexOfChild(parent);
            grandParent.removeView(parent);
            grandParent.addView(origin, index, parent.getLayoutParams());
            isShowing = false;
        }
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return isShowing;
    }

    public LoadingProgress background(int resId) {
        backgroundLayout.setBackgroundResource(resId);
        return this;
    }

    public LoadingProgress progressBackground(int resId) {
        progressLayout.setBackgroundResource(resId);
        return this;
    }

    public LoadingProgress progressText(String progressText) {
        this.progressText.setText(progressText);
        return this;
    }

    public LoadingProgress progressText(int stringRes) {
        this.progressText.setText(stringRes);
        return this;
    }
}
