/*
 * Password screen where the submit button follows whether both password fields hold text, and each
 * field can switch between shown and hidden on its own. A text change in either field runs
 * setSubmitEnabled. The submit click hands control to the presenter, which reads the values back
 * through getPassword and getPassword2. onRegisterSucceed ends by finishing the hosting activity.
 */
package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.RegisterPasswordPresenter;
import com.norbeto.yungou.ui.view.IRegisterPasswordView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Last step of registration: the password, entered twice. The layout's own hint and button texts
 * are the register ones. The user id comes from the phone step, so this fragment takes no
 * arguments.
 */
@EFragment(R.layout.layout_register_password)
public class RegisterPasswordFragment extends AppBaseFragment implements IRegisterPasswordView {
    @ViewById(R.id.password)
    EditText password;
    @ViewById(R.id.password2)
    EditText password2;
    @ViewById(R.id.submit)
    Button submit;

    private RegisterPasswordPresenter registerPasswordPresenter;

    @AfterViews
    protected void init() {
        // Fetched in init, after the views are bound, so the click handler and the interface
        // methods below can use it.
        registerPasswordPresenter = getPresenter(RegisterPasswordPresenter.class);
        // Both fields share one watcher, so the button reflects both after either one changes.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs once the new text is already in the field. So getPassword and
                // getPassword2 read the updated values, including the field that did not change.
                setSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Listeners are attached only after binding. Text set before this point does not run
        // setSubmitEnabled.
        password.addTextChangedListener(watcher);
        password2.addTextChangedListener(watcher);
    }

    @Click(R.id.submit)
    protected void submit() {
        // The presenter compares both passwords before registering.
        registerPasswordPresenter.setPassword();
    }

    /**
     * Each checkbox switches only its own field, so one password can be visible while the other
     * stays masked.
     */
    @CheckedChange(R.id.password_visible)
    protected void passwordVisible(boolean isCheck) {
        if (isCheck) {
            // HideReturnsTransformationMethod shows the characters and hides only line breaks, so
            // the password becomes readable.
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // Restores masking, so each character shows as a dot again.
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @CheckedChange(R.id.password_visible2)
    protected void password2Visible(boolean isCheck) {
        if (isCheck) {
            password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public String getPassword() {
        // Returns the raw text with no trimming; an empty field gives an empty string, and spaces
        // count as content.
        return password.getText().toString();
    }

    @Override
    public String getPassword2() {
        return password2.getText().toString();
    }

    @Override
    public void setSubmitEnabled() {
        // Only emptiness is checked here. For example, "a" and "b" enable the button even though
        // they differ.
        submit.setEnabled(!StringUtil.isEmpty(getPassword()) && !StringUtil.isEmpty(getPassword2()));
    }

    @Override
    public void onRegisterSucceed() {
        // Registration done: the whole register screen closes.
        getActivity().finish();
    }
}
