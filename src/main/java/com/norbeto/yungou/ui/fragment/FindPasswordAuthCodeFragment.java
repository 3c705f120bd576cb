/*
 * Second step of password recovery: shows the phone number the code was sent to, collects the
 * verification code, and moves on to FindPasswordFragment. init starts the presenter's countdown.
 * The resend button's label and enabled state are set through setGetAuthCodeText and
 * setGetAuthCodeEnabled, which nothing in this class calls. When checkAuthCodeOk is invoked, this
 * fragment is replaced in R.id.fragment_content and the phone number is carried along.
 */
package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.FindPasswordAuthCodePresenter;
import com.norbeto.yungou.ui.view.IRegisterAuthCodeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_register_auth_code)
public class FindPasswordAuthCodeFragment extends AppBaseFragment implements IRegisterAuthCodeView{
    @ViewById(R.id.phone)
    TextView phoneView;
    @ViewById(R.id.auth_code)
    EditText authCode;
    /**
     * The resend button; not to be confused with the getAuthCode() method, which reads the typed
     * code from authCode.
     */
    @ViewById(R.id.get_auth_code)
    TextView getAuthCode;
    @ViewById(R.id.next)
    Button next;

    @FragmentArg
    String phone;

    private FindPasswordAuthCodePresenter findPasswordAuthCodePresenter;

    @AfterViews
    protected void init(){
        setPhone();
        findPasswordAuthCodePresenter = getPresenter(FindPasswordAuthCodePresenter.class);
        // startCountDown() runs on entry, before any tap on get_auth_code.
        findPasswordAuthCodePresenter.startCountDown();
        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables next as soon as the code field is non-empty and disables it again when
                // the field is cleared; it reads the EditText through getAuthCode() rather than
                // using s.
                next.setEnabled(!StringUtil.isEmpty(getAuthCode()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(R.id.next)
    protected void next(){
        findPasswordAuthCodePresenter.findUserCode();
    }

    /**
     * Resending reuses the presenter's findPassword request rather than a separate resend call.
     */
    @Click(R.id.get_auth_code)
    protected void getAuthCodeAgain(){
        findPasswordAuthCodePresenter.findPassword();
    }

    @Override
    public String getAuthCode() {
        return authCode.getText().toString();
    }

    /**
     * Reads the phone fragment argument; init calls this before anything else so the label is
     * filled on entry.
     */
    @Override
    public void setPhone() {
        phoneView.setText("已发送验证码至:" + phone);
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setGetAuthCodeText(String text) {
        getAuthCode.setText(text);
    }

    @Override
    public void setGetAuthCodeEnabled(boolean enabled) {
        getAuthCode.setEnabled(enabled);
    }

    @Override
    public void checkAuthCodeOk() {
        replaceFragment(R.id.fragment_content, FindPasswordFragment_.builder().phone(getPhone()).build(), false);
    }
}
