/*
 * Opens a screen holding a single fragment for commodities the user has obtained.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.ObtainedCommodityFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class ObtainedCommodityActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, ObtainedCommodityFragment_.builder().build(), false);
    }

}
