/*
 * Hosts the cart payment screen: the payIds and num extras are passed unchanged into a new
 * CartPayFragment_, which is placed in the single fragment container after views are bound.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.CartPayFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment)
public class CartPayActivity extends AppBaseActivity {

    @Extra
    String payIds;
    @Extra
    String num;

    @AfterViews
    protected void init(){
        addFragment(R.id.fragment_content, CartPayFragment_.builder().payIds(payIds).num(num).build(), false);
    }

}
