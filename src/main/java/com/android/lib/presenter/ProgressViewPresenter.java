/*
 * Presenter that owns a LoadingProgress built from the view's context and lets callers show it at
 * an anchor view, dismiss it and query whether it is showing.
 */
package com.android.lib.presenter;

import android.view.View;

import com.android.lib.ui.IView;
import com.android.lib.widget.LoadingProgress;

public class ProgressViewPresenter extends BasePresenter<IView> {

    private LoadingProgress loadingProgress;

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        // Must follow super.onAttachView, which sets the manager that getView reads.
        loadingProgress = new LoadingProgress(getView().getContext());
    }

    public void show(View anchorView){
        loadingProgress.show(anchorView);
    }

    public void dismiss(){
        loadingProgress.dismiss();
    }

    public boolean isShowing(){
        return loadingProgress.isShowing();
    }

    public LoadingProgress getLoadingProgress(){
        return loadingProgress;
    }

}
