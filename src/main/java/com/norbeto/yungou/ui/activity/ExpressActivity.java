/*
 * Opens a screen holding one express fragment and forwards the company and companyCode extras to
 * it.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.ExpressFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment)
public class ExpressActivity extends AppBaseActivity {

    @Extra
    String company;
    @Extra
    String companyCode;

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, ExpressFragment_.builder().company(company).companyCode(companyCode).build(), false);
    }

}
