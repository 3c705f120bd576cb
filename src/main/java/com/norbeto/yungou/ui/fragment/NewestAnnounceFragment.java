/*
 * Shows the newest-announcement list under its own toolbar. The base class builds the recycler
 * view from the content container, and the presenter is registered by class. The toolbar grows by
 * the status bar height, gets a title, and takes the theme's primary color.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.android.lib.app.BaseApp;
import com.android.lib.helper.StatusBarHelper;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.NewestAnnouncePresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_newest_announce)
public class NewestAnnounceFragment extends BaseRecyclerViewFragment {

    @ViewById(R.id.id_toolbar)
    Toolbar toolbar;

    @AfterViews
    protected void init() {
        initView(R.id.content);

        initPresenter(NewestAnnouncePresenter.class);
        StatusBarHelper.toolBarAddStatusBarHeight(toolbar);
        toolbar.setTitle("最新揭晓");
        toolbar.setBackgroundColor(BaseApp.getThemeColor(R.attr.colorPrimary));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
