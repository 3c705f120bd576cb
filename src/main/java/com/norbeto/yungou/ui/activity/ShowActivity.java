/*
 * Opens a screen holding a single show fragment, built with no arguments.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.ShowFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class ShowActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, ShowFragment_.builder().build(), false);
    }

}
