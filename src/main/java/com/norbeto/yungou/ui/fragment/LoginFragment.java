package com.norbeto.yungou.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.android.lib.utils.StringUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.LoginPresenter;
import com.norbeto.yungou.ui.view.ILoginView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Phone and password login. The login button is enabled only while both fields are filled.
 */
@EFragment(R.layout.layout_login)
public class LoginFragment extends AppBaseFragment implements ILoginView {
    @ViewById(R.id.phone)
    EditText phone;
    @ViewById(R.id.password)
    EditText password;
    @ViewById(R.id.login)
    Button login;

    private LoginPresenter loginPresenter;

    @AfterViews
    protected void init() {
        loginPresenter = getPresenter(LoginPresenter.class);
        // Both fields share one watcher, so the button reflects both after either one changes.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        phone.addTextChangedListener(watcher);
        password.addTextChangedListener(watcher);
        setLoginEnabled();
    }

    @Click(R.id.login)
    protected void login() {
        // The presenter reads the phone and password back through the getters below.
        loginPresenter.login();
    }

    @Override
    public String getPhoneNum() {
        return phone.getText().toString();
    }

    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public void setLoginEnabled() {
        login.setEnabled(!StringUtil.isEmpty(getPhoneNum()) && !StringUtil.isEmpty(getPassword()));
    }

    @Override
    public void loginSucceed() {
        // Success closes the hosting login screen.
        getActivity().finish();
    }
}
