/*
 * Base for presenters bound to an IView: on attach it fetches the view's PresenterManager and
 * subscribes itself to the event types it reports, and on detach it unsubscribes. Subclasses
 * override getObserverEventType and onChange to receive events.
 */
package com.android.lib.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.android.lib.observer.ActualObserver;
import com.android.lib.observer.ActualObserverHelper;
import com.android.lib.observer.EventMessage;
import com.android.lib.ui.IView;

/**
 * Description P层基类
 */
public class BasePresenter<T extends IView> implements ActualObserver {

    private PresenterManager presenterManager;
    private ActualObserverHelper observerHelper;

    protected BasePresenter(){}

    @CallSuper
    public void onAttachView(IView view) {
        // Same manager the activity or fragment holds, since PresenterManager keeps one per view.
        presenterManager = PresenterManager.get(view);
        observerHelper = new ActualObserverHelper(this);
        observerHelper.registerObserver();
    }

    public final T getView(){
        // Unchecked cast to T; valid only after onAttachView.
        return (T)presenterManager.getView();
    }

    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    public Context getContext(){
        return getView().getContext();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data){}
    protected void onRestoreInstanceState(Bundle savedInstanceState){}
    protected void onSaveInstanceState(Bundle outState){}

    @Override
    public void onChange(EventMessage eventMessage) {

    }

    @CallSuper
    public void onDetachView(){
        // onAttachView must have run first, or observerHelper is null.
        observerHelper.removeObserver();
    }

    @Override
    public String[] getObserverEventType() {
        // Empty by default, so registerObserver returns early and no events are received.
        return new String[0];
    }
}
