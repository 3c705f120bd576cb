/*
 * Shows the shopping cart as a list, with a toolbar edit toggle, a select-all box and a bottom bar
 * whose button either checks out or deletes. An isEdit flag, flipped from the toolbar menu,
 * decides what the bottom button does. The select-all box forwards each change to the presenter,
 * which can set the box back through setSelectAll and show or hide the bottom bar through
 * setBottomAction.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.lib.app.BaseApp;
import com.android.lib.helper.StatusBarHelper;
import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.CartPresenter;
import com.norbeto.yungou.ui.view.ICartView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_cart)
public class CartFragment extends BaseRecyclerViewFragment implements ICartView {

    @ViewById(R.id.select_all)
    CheckBox selectAll;
    @ViewById(R.id.clearing_delete)
    TextView clearingDelete;

    @ViewById(R.id.bottom_layout)
    View bottomLayout;

    @ViewById(R.id.id_toolbar)
    Toolbar toolbar;

    private CartPresenter cartPresenter;
    private boolean isEdit = false;

    @AfterViews
    protected void init() {
        initView(R.id.content);
        initPresenter(CartPresenter.class);
        // initPresenter stores its presenter privately in the base class, so a second reference is
        // fetched here for cart-specific calls; both lookups use the same class.
        cartPresenter = getPresenter(CartPresenter.class);
        StatusBarHelper.toolBarAddStatusBarHeight(toolbar);
        toolbar.setTitle("购物车");
        toolbar.setBackgroundColor(BaseApp.getThemeColor(R.attr.colorPrimary));
        toolbar.inflateMenu(R.menu.menu_cart_edit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Titles are set from the old value before the flag flips: when not editing, the
                // item becomes 完成 and the button 删除, and then isEdit becomes true.
                if (item.getItemId() == R.id.menu_cart_edit) {
                    item.setTitle(isEdit?"编辑":"完成");
                    clearingDelete.setText(isEdit?"结算":"删除");
                    isEdit = !isEdit;
                }
                return false;
            }
        });
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setState(WrapRecyclerView.State.NONE);
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cartPresenter.selectAll(isChecked);
            }
        });
    }

    @Click(R.id.clearing_delete)
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.clearing_delete:
                // In edit mode the button deletes the selected items; otherwise it checks out.
                if (isEdit) {
                    cartPresenter.deleteCart();
                }else{
                    cartPresenter.payCart();
                }
                break;
        }
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        // The listener is removed while the box is set, so the programmatic change does not call
        // selectAll back into the presenter; a fresh listener is attached afterwards.
        selectAll.setOnCheckedChangeListener(null);
        if(isSelectAll){
            selectAll.setChecked(true);
        }else{
            selectAll.setChecked(false);
        }
        selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cartPresenter.selectAll(isChecked);
            }
        });
    }

    @Override
    public void setBottomAction(boolean visible) {
        if(visible){
            bottomLayout.setVisibility(View.VISIBLE);
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
    }

}
