/*
 * First password-recovery step, reusing the registration phone layout with the agreement row
 * hidden. On every text change, the next button is enabled or disabled according to
 * StringUtil.isPhone. Tapping next calls FindPasswordPhonePresenter.findPassword. When
 * checkPhoneOk is called, the fragment is replaced in R.id.fragment_content by
 * FindPasswordAuthCodeFragment, built with the same phone number.
 */
package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.FindPasswordPhonePresenter;
import com.norbeto.yungou.ui.view.IRegisterPhoneView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_register_phone)
public class FindPasswordPhoneFragment extends AppBaseFragment implements IRegisterPhoneView {
    @ViewById(R.id.hint)
    TextView hint;
    @ViewById(R.id.phone)
    EditText phone;
    @ViewById(R.id.agreement_layout)
    LinearLayout agreementLayout;
    @ViewById(R.id.agreement)
    CheckBox agreement;
    @ViewById(R.id.next)
    Button next;

    private FindPasswordPhonePresenter findPasswordPhonePresenter;

    @AfterViews
    protected void init() {
        findPasswordPhonePresenter = getPresenter(FindPasswordPhonePresenter.class);
        hint.setText("使用手机号码找回密码");
        // The agreement row is hidden in this flow, but the checkbox still exists, and
        // isReadAgreement keeps reporting its state for IRegisterPhoneView.
        agreementLayout.setVisibility(View.GONE);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setNextEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(R.id.next)
    protected void next() {
        findPasswordPhonePresenter.findPassword();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public void setNextEnabled() {
        next.setEnabled(StringUtil.isPhone(getPhone()));
    }

    @Override
    public boolean isReadAgreement() {
        return agreement.isChecked();
    }

    /**
     * The phone number is read from the EditText at the moment of the call, so the value passed on
     * is whatever is typed then.
     */
    @Override
    public void checkPhoneOk() {
        replaceFragment(R.id.fragment_content, FindPasswordAuthCodeFragment_.builder().phone(getPhone()).build(), false);
    }
}
