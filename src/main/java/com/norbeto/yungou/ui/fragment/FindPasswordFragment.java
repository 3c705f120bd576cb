/*
 * Final password-recovery step: the user enters a new password twice and submits it through
 * FindPasswordPresenter.resetPassword. It reuses the registration password layout, and init
 * relabels the hint and the submit button. Two text watchers re-evaluate the submit button on
 * every edit, and each eye checkbox toggles masking on its own field. resetPasswordSucceed closes
 * the hosting activity.
 */
package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.FindPasswordPresenter;
import com.norbeto.yungou.ui.view.IFindPasswordView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_register_password)
public class FindPasswordFragment extends AppBaseFragment implements IFindPasswordView {
    @ViewById(R.id.hint)
    TextView hint;
    @ViewById(R.id.password)
    EditText password;
    @ViewById(R.id.password2)
    EditText password2;
    @ViewById(R.id.submit)
    Button submit;

    /**
     * Phone number carried over from the code step through the generated builder; it is exposed
     * through getPhone.
     */
    @FragmentArg
    String phone;

    private FindPasswordPresenter findPasswordPresenter;

    @AfterViews
    protected void init() {
        findPasswordPresenter = getPresenter(FindPasswordPresenter.class);
        hint.setText("重新设置你的密码");
        submit.setText("确认修改");
        // Both watchers call the same setSubmitEnabled, so a change in either field re-checks
        // both; for example, typing in password while password2 is empty keeps submit disabled.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Click(R.id.submit)
    protected void submit() {
        findPasswordPresenter.resetPassword();
    }

    /**
     * When checked, the text is shown plainly through HideReturnsTransformationMethod; when
     * unchecked, dot masking is restored. Each checkbox affects only its own field.
     */
    @CheckedChange(R.id.password_visible)
    protected void passwordVisible(boolean isCheck){
        if(isCheck){
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @CheckedChange(R.id.password_visible2)
    protected void password2Visible(boolean isCheck){
        if(isCheck){
            password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public String getPassword2() {
        return password2.getText().toString();
    }

    /**
     * Only emptiness is tested here, so "abc" and "xyz" together enable submit; the two values are
     * not compared in this method.
     */
    @Override
    public void setSubmitEnabled() {
        submit.setEnabled(!StringUtil.isEmpty(getPassword()) && !StringUtil.isEmpty(getPassword2()));
    }

    /**
     * Finishing the activity ends the whole recovery screen rather than removing just this
     * fragment.
     */
    @Override
    public void resetPasswordSucceed() {
        getActivity().finish();
    }
}
