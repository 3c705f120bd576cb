/*
 * Form screen for creating or editing a shipping address, acting as the view that
 * AddShippingAddressPresenter reads field values from through the getters. When an existing
 * address arrives as an extra, the form is prefilled and a delete menu item is added; without it
 * the form starts empty. Saving and deleting go through the presenter, which reports back through
 * onAddSucceed or onDeleteSucceed; each one closes the screen and broadcasts a matching event
 * through Notify with no payload.
 */
package com.norbeto.yungou.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.lib.observer.Notify;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.ShippingAddress;
import com.norbeto.yungou.presenter.AddShippingAddressPresenter;
import com.norbeto.yungou.ui.view.IAddShippingAddressView;
import com.norbeto.yungou.utils.AreaHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_add_shipping_address)
public class AddShippingAddressActivity extends AppBaseActivity implements IAddShippingAddressView {

    @ViewById(R.id.sheng_text)
    TextView shengTextView;
    @ViewById(R.id.jiedao_text)
    TextView jiedaoTextView;
    @ViewById(R.id.youbian_text)
    TextView youbianTextView;
    @ViewById(R.id.shouhuo_text)
    TextView shouhuoTextView;
    @ViewById(R.id.mobile_text)
    TextView mobileTextView;
    /**
     * Null when adding a new address; when set, it switches the screen into edit mode and supplies
     * the id returned by getId.
     */
    @Extra
    ShippingAddress address;

    private AddShippingAddressPresenter presenter;

    @AfterViews
    protected void init() {
        // Must be assigned before any click can reach save or the delete menu, since both call
        // through this field.
        presenter = getPresenter(AddShippingAddressPresenter.class);

        if (address != null){
            getToolbar().inflateMenu(R.menu.menu_delete);
            getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_delete){
                        presenter.deleteAddress();
                    }
                    // Returning false leaves the menu click unconsumed.
                    return false;
                }
            });

            // Province, city and county are joined into one label, so an edited address comes back
            // through getSheng as that combined text.
            shengTextView.setText(address.getSheng() + address.getShi() + address.getXian());
            jiedaoTextView.setText(address.getJiedao());
            youbianTextView.setText(address.getYoubian());
            shouhuoTextView.setText(address.getShouhuoren());
            mobileTextView.setText(address.getMobile());
        }
    }

    @Click
    protected void shengText() {
        AreaHelper cityPicker = new AreaHelper(this);
        cityPicker.setOnOkListener(new AreaHelper.OnOkListener() {
            @Override
            public void onOk(String areaName, String areaId) {
                // Only the display name is kept; the picker's area id is dropped and the full name
                // goes into the province field.
                shengTextView.setText(areaName);
            }
        });
        cityPicker.showAreaPopup();
    }

    @Click
    protected void save(){
        presenter.addAddress();
    }

    @Override
    public String getId() {
        // Null for a new address, otherwise the id of the address being edited.
        return address != null ? address.getId() : null;
    }

    @Override
    public String getSheng() {
        return shengTextView.getText().toString();
    }

    @Override
    public String getShi() {
        // City and county are always sent empty because the whole area text is carried by the
        // province field.
        return "";
    }

    @Override
    public String getXian() {
        return "";
    }

    @Override
    public String getJiedao() {
        return jiedaoTextView.getText().toString();
    }

    @Override
    public String getYoubian() {
        return youbianTextView.getText().toString();
    }

    @Override
    public String getShouhuoren() {
        return shouhuoTextView.getText().toString();
    }

    @Override
    public String getMobile() {
        return mobileTextView.getText().toString();
    }

    @Override
    public void onAddSucceed() {
        finish();
        Notify.getInstance().notifyEvent(EventType.ADD_ADDRESS_SUCCEED, null);
    }

    @Override
    public void onDeleteSucceed() {
        finish();
        Notify.getInstance().notifyEvent(EventType.DELETE_ADDRESS_SUCCEED, null);
    }
}
