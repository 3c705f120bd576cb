/*
 * Hosts a ShowDetailsFragment in the fragment_content container. It passes on the id that
 * AndroidAnnotations injects from the launching intent's extra.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.ShowDetailsFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment)
public class ShowDetailsActivity extends AppBaseActivity {
    @Extra
    String id;

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, ShowDetailsFragment_.builder().id(id).build(), false);
    }
}
