/*
 * Collects a phone number as the first registration step and keeps Next enabled only while the
 * typed text passes StringUtil.isPhone and the agreement box is checked. Every text change and
 * every agreement tap re-evaluate that rule through setNextEnabled. Tapping Next asks the
 * presenter for an auth code. checkPhoneOk swaps the fragment_content container to the auth-code
 * step and passes along the current phone text.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.RegisterPhonePresenter;
import com.norbeto.yungou.ui.view.IRegisterPhoneView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_register_phone)
public class RegisterPhoneFragment extends AppBaseFragment implements IRegisterPhoneView{

    @ViewById(R.id.phone)
    EditText phone;
    @ViewById(R.id.agreement)
    CheckBox agreement;
    @ViewById(R.id.next)
    Button next;

    private RegisterPhonePresenter registerPhonePresenter;

    @AfterViews
    protected void init(){
        // The presenter is fetched once the views are bound, which is before any tap can reach
        // next().
        registerPhonePresenter=getPresenter(RegisterPhonePresenter.class);

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so deleting one digit of a valid number disables Next
                // at once.
                setNextEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Click(R.id.next)
    protected void next(){
        registerPhonePresenter.getAuthCode();
    }

    /**
     * Shows the agreement text in a dialog when the checkbox is tapped. The tap toggles the box as
     * well, so Next is recomputed.
     */
    @Click(R.id.agreement)
    protected void agreement(){
        setNextEnabled();
        // The dialog has only a cancel button with no listener, which just closes it. Closing it
        // leaves the checkbox as the tap set it.
        new AlertDialog.Builder(getContext()).setTitle("服务协议").setMessage(R.string.ll).setNegativeButton("取消",null).create().show();
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public void setNextEnabled() {
        next.setEnabled(StringUtil.isPhone(getPhone())&&isReadAgreement());
    }

    @Override
    public boolean isReadAgreement() {
        return agreement.isChecked();
    }

    @Override
    public void checkPhoneOk() {
        // The phone is read again at this moment rather than cached, so the next step gets
        // whatever the field holds when the check succeeds.
        replaceFragment(R.id.fragment_content, RegisterAuthCodeFragment_.builder().phone(getPhone()).build(),false);
    }
}
