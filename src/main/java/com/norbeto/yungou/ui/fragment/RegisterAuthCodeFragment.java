/*
 * Runs the registration step where the user enters the verification code sent to their phone. It
 * shows the phone number, starts the resend countdown, and enables the next button only while a
 * code has been typed. The view-interface methods let callers read the phone and the typed code
 * and change the resend control's text and enabled state. When checkAuthCodeOk is called, this
 * fragment is replaced by the password step.
 */
package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.RegisterAuthCodePresenter;
import com.norbeto.yungou.ui.view.IRegisterAuthCodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_register_auth_code)
public class RegisterAuthCodeFragment extends AppBaseFragment implements IRegisterAuthCodeView {

    @FragmentArg
    String phone;

    @ViewById(R.id.phone)
    TextView phoneView;

    @ViewById(R.id.auth_code)
    EditText authCode;

    /**
     * This is the resend control. It shares its name with the getAuthCode() method, which reads
     * the code box instead.
     */
    @ViewById(R.id.get_auth_code)
    TextView getAuthCode;

    @ViewById(R.id.next)
    Button next;

    private RegisterAuthCodePresenter registerAuthCodePresenter;

    @AfterViews
    protected void init() {
        // Reads the phone argument, which AndroidAnnotations has already injected by the time the
        // views are ready.
        setPhone();
        registerAuthCodePresenter = getPresenter(RegisterAuthCodePresenter.class);
        // startCountDown() is called once on entry, before any resend tap.
        registerAuthCodePresenter.startCountDown();

        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calls the method, not the field, so it checks the typed code. Next stays
                // disabled while the code box is empty.
                next.setEnabled(!StringUtil.isEmpty(getAuthCode()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(R.id.next)
    protected void next() {
        // The presenter validates the entered code; success arrives through checkAuthCodeOk.
        registerAuthCodePresenter.mobileCheck();
    }

    @Click(R.id.get_auth_code)
    protected void getAuthCodeAgain() {
        // Asks the presenter to send a new code. Whether this control can be tapped is set through
        // setGetAuthCodeEnabled.
        registerAuthCodePresenter.getAuthCode();
    }

    @Override
    public String getAuthCode() {
        return authCode.getText().toString();
    }

    @Override
    public void setPhone() {
        phoneView.setText("已发送验证码至:" + phone);
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setGetAuthCodeText(String msg) {
        getAuthCode.setText(msg);
    }

    @Override
    public void setGetAuthCodeEnabled(boolean enabled) {
        getAuthCode.setEnabled(enabled);
    }

    @Override
    public void checkAuthCodeOk() {
        // Replaces this step in the same container used by the other registration fragments.
        replaceFragment(R.id.fragment_content, RegisterPasswordFragment_.builder().build(), false);
    }

}
