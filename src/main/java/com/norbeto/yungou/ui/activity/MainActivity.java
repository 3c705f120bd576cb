/*
 * Hosts the five main tabs in one content area and switches between fragments created once in init
 * as the bottom radio group changes. switchFragment records both the showing fragment and its
 * radio id. The cart and my tabs need that id: without login they re-check the previous button and
 * open the login/register screen instead. onNewIntent can jump to the cart tab, and a presenter
 * updates the cart badge through setCartQuantity.
 */
package com.norbeto.yungou.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.presenter.CartQuantityPresenter;
import com.norbeto.yungou.ui.fragment.CartFragment;
import com.norbeto.yungou.ui.fragment.CartFragment_;
import com.norbeto.yungou.ui.fragment.CommodityFragment;
import com.norbeto.yungou.ui.fragment.CommodityFragment_;
import com.norbeto.yungou.ui.fragment.MainFragment;
import com.norbeto.yungou.ui.fragment.MainFragment_;
import com.norbeto.yungou.ui.fragment.NewestAnnounceFragment;
import com.norbeto.yungou.ui.fragment.NewestAnnounceFragment_;
import com.norbeto.yungou.ui.fragment.UserCenterFragment;
import com.norbeto.yungou.ui.fragment.UserCenterFragment_;
import com.norbeto.yungou.ui.view.ICartQuantityView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
public class MainActivity extends AppBaseActivity implements ICartQuantityView {
    @ViewById(R.id.nav_radio_group)
    RadioGroup navRadioGroup;
    @ViewById(R.id.cart_quantity)
    TextView cartQuantityView;
    /**
     * Updated from each new intent in onNewIntent, where a true value selects the cart tab.
     */
    @Extra
    boolean toCart;

    /**
     * Radio id of the tab now shown; a refused cart or my tab re-checks this button.
     */
    private int showId;

    private BaseFragment showingFragment = null;
    private MainFragment mainFragment;
    private CommodityFragment commodityFragment;
    private CartFragment cartFragment;
    private NewestAnnounceFragment newestAnnounceFragment;
    private UserCenterFragment userCenterFragment;

    @Override
    protected void findView() {
        super.findView();
        // Turns off fitting system windows on the root view after the base class has found its
        // views.
        getRootView().setFitsSystemWindows(false);
    }

    @AfterViews
    protected void init() {
        // Each fragment is built once and reused, so switching tabs always shows the same
        // instances.
        mainFragment = MainFragment_.builder().build();
        commodityFragment = CommodityFragment_.builder().build();
        newestAnnounceFragment = NewestAnnounceFragment_.builder().build();
        cartFragment = CartFragment_.builder().build();
        userCenterFragment = UserCenterFragment_.builder().build();
        // Shows the home fragment and sets showId to nav_index before the listener exists, so a
        // refused tab always has a button to fall back to.
        switchFragment(mainFragment, R.id.nav_index);

        navRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.nav_index:
                        switchFragment(mainFragment, checkedId);
                        break;
                    case R.id.nav_commodity:
                        switchFragment(commodityFragment, checkedId);
                        break;
                    case R.id.nav_announced:
                        switchFragment(newestAnnounceFragment, checkedId);
                        break;
                    case R.id.nav_cart:
                        if (UserImp.getUser().isLogin()) {
                            switchFragment(cartFragment, checkedId);
                        } else {
                            ((RadioButton) navRadioGroup.findViewById(showId)).setChecked(true);
                            LoginRegisterActivity_.intent(MainActivity.this).start();
                        }
                        break;
                    case R.id.nav_my:
                        if (UserImp.getUser().isLogin()) {
                            switchFragment(userCenterFragment, checkedId);
                        } else {
                            ((RadioButton) navRadioGroup.findViewById(showId)).setChecked(true);
                            LoginRegisterActivity_.intent(MainActivity.this).start();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Requests the cart count, which arrives in setCartQuantity.
        getPresenter(CartQuantityPresenter.class).getCartQuantity();
    }

    private void switchFragment(BaseFragment fragment, int id) {
        // Passes the showing fragment as the one to leave, then records the new fragment and its
        // radio id for the next switch and for fallback.
        switchFragment(R.id.main_content, showingFragment, fragment);
        showingFragment = fragment;
        showId = id;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extra from the new intent, defaulting to false; checking nav_cart goes through
        // the radio listener, so the login check still applies.
        toCart = intent.getBooleanExtra("toCart", false);
        if (toCart) {
            ((RadioButton) navRadioGroup.findViewById(R.id.nav_cart)).setChecked(true);
        }
    }

    @Override
    public void setCartQuantity(String msg) {
        // Only the exact string "0" hides the badge while keeping its space; any other value, such
        // as "3", is shown.
        if ("0".equals(msg)) {
            cartQuantityView.setVisibility(View.INVISIBLE);
        } else {
            cartQuantityView.setVisibility(View.VISIBLE);
            cartQuantityView.setText(msg);
        }
    }
}
