/*
 * Keeps one manager per IView in a static map, lazily creates and caches presenters by class, and
 * fans the view's lifecycle callbacks out to every cached presenter. A view calls get during
 * setup, obtains presenters through getPresenter, and calls destroy at teardown, which detaches
 * all presenters and drops the map entry.
 */
package com.android.lib.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.android.lib.ui.IView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description P层管理类
 */
public class PresenterManager {

    private IView view;
    private List<BasePresenter> presenterList = new ArrayList<>();
    /**
     * ArrayMap is not synchronized, so get and destroy are expected on one thread.
     */
    private static Map<IView, PresenterManager> presenterManagerMap = new ArrayMap<>();

    private PresenterManager(IView view) {
        this.view = view;
    }

    public <P extends BasePresenter> P getPresenter(Class<P> aClass) {

        //第一步：遍历查找已有Presenter，存在则直接返回
        for (BasePresenter presenter : presenterList) {
            // Exact class match: asking for a superclass does not return a cached subclass
            // instance.
            if (aClass == presenter.getClass()) {
                return (P) presenter;
            }
        }

        //第二步：没有找到已有Presenter，创建对应Presenter并绑定View attach
        BasePresenter presenter = null;
        try {
            // Needs an accessible no-arg constructor; attach runs before the add, so a presenter
            // whose creation or attach throws is never cached and null is returned.
            presenter = aClass.newInstance();
            presenter.onAttachView(view);
            presenterList.add(presenter);
        } catch (Exception e) {
            e.printStackTrace();
            presenter = null;
        }
        return (P) presenter;
    }

    public IView getView() {
        return view;
    }

//    ==================================和ui层对应的生命周期方法==========================================

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BasePresenter presenter : presenterList) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (BasePresenter presenter : presenterList) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (BasePresenter presenter : presenterList) {
            presenter.onSaveInstanceState(outState);
        }
    }

//    =================================基类方法=====================================================
    private void detachView() {
        for (BasePresenter presenter : presenterList) {
            presenter.onDetachView();
        }
    }

    public void destroy(){
        // Detach first, while the list still holds every presenter, so each one removes its
        // observers before the list is emptied.
        detachView();
        clear();
        presenterManagerMap.remove(view);
    }

    private void clear(){
        presenterList.clear();
    }

    public static PresenterManager get(IView view) {
        PresenterManager presenterManager;
        // Repeated calls with the same view return the same manager until destroy removes it.
        if (presenterManagerMap.containsKey(view)) {
            presenterManager = presenterManagerMap.get(view);
        } else {
            presenterManager = new PresenterManager(view);
            presenterManagerMap.put(view, presenterManager);
        }
        return presenterManager;
    }
}
