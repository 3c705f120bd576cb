/*
 * Form for a withdrawal request, with fields for the amount, bank, branch, account holder, account
 * number and phone. The getters return each field's raw text with no validation, so any of them
 * may be empty. A tap on submit hands control to the presenter, and onSubmit closes the hosting
 * activity.
 */
package com.norbeto.yungou.ui.fragment;

import android.widget.EditText;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.ApplyWithdrawPresenter;
import com.norbeto.yungou.ui.view.IApplyWithdrawView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_apply_withdraw)
public class ApplyWithdrawFragment extends AppBaseFragment implements IApplyWithdrawView{

    @ViewById(R.id.money)
    EditText moneyView;
    @ViewById(R.id.bank_name)
    EditText bankNameView;
    @ViewById(R.id.bank_shop)
    EditText bankShopView;
    @ViewById(R.id.name)
    EditText nameView;
    @ViewById(R.id.bank_account)
    EditText bankAccountView;
    @ViewById(R.id.phone)
    EditText phoneView;

    @Click
    protected void submit() {
        // No presenter reference is kept; each tap looks it up again through getPresenter.
        getPresenter(ApplyWithdrawPresenter.class).submit();
    }

    @Override
    public String getMoney() {
        return moneyView.getText().toString();
    }

    @Override
    public String getName() {
        return nameView.getText().toString();
    }

    @Override
    public String getBankName() {
        return bankNameView.getText().toString();
    }

    @Override
    public String getBankShop() {
        return bankShopView.getText().toString();
    }

    @Override
    public String getBankAccount() {
        return bankAccountView.getText().toString();
    }

    @Override
    public String getPhone() {
        return phoneView.getText().toString();
    }

    @Override
    public void onSubmit() {
        // This finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

}
