/*
 * Lists shipping addresses in a single fragment, and its toolbar item opens the add-address
 * screen.
 */
package com.norbeto.yungou.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.ShippingAddressFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class ShippingAddressActivity extends AppBaseActivity {

    @Override
    protected void setToolbar(Toolbar toolbar) {
        super.setToolbar(toolbar);
        // The menu is inflated after the base toolbar setup, so its item sits on the prepared
        // toolbar.
        toolbar.inflateMenu(R.menu.menu_add_address);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_add_address) {
                    AddShippingAddressActivity_.intent(ShippingAddressActivity.this).start();
                }
                // Returns false even when the add-address item was handled, so the click is
                // reported as not consumed.
                return false;
            }
        });
    }

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, ShippingAddressFragment_.builder().build(), false);
    }

}
