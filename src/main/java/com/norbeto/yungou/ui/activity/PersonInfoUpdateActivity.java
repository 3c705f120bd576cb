/*
 * Edits the user's name and signature. init has the presenter load the profile, which arrives
 * through the setters. save asks the presenter to update, and the values it sends are read through
 * getName and getSignature. onUpdateSucceed closes the screen.
 */
package com.norbeto.yungou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.PersonInfoUpdatePresenter;
import com.norbeto.yungou.ui.view.IPersonInfoUpdateView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_person_info_update)
public class PersonInfoUpdateActivity extends AppBaseActivity implements IPersonInfoUpdateView {

    @ViewById(R.id.phone_text)
    TextView phoneTextView;
    @ViewById(R.id.phone_verify)
    TextView phoneVerifyView;
    @ViewById(R.id.name)
    EditText nameView;

    @ViewById(R.id.signature_text)
    EditText signatureTextView;

    /**
     * Fetched once in init so that loading and saving go through the same presenter instance.
     */
    private PersonInfoUpdatePresenter personInfoUpdatePresenter;

    @AfterViews
    protected void init() {
        personInfoUpdatePresenter = getPresenter(PersonInfoUpdatePresenter.class);
        personInfoUpdatePresenter.getUserInfo();
    }

    /**
     * With no id given, the click is bound to the view whose id matches the method name, save.
     */
    @Click
    protected void save() {
        personInfoUpdatePresenter.updateInfo();
    }

    @Override
    public void setPhone(String phone) {
        phoneTextView.setText(phone);
    }

    @Override
    public void setVerify(boolean phoneVerified) {
        // When the phone is not verified, GONE removes the verified mark from the layout entirely
        // instead of leaving a blank space.
        if (phoneVerified) {
            phoneVerifyView.setVisibility(View.VISIBLE);
        } else {
            phoneVerifyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setSignature(String signature) {
        signatureTextView.setText(signature);
    }

    @Override
    public String getName() {
        // Returns the current field text, so whatever was typed before save is what gets sent.
        return nameView.getText().toString();
    }

    @Override
    public String getSignature() {
        return signatureTextView.getText().toString();
    }

    @Override
    public void onUpdateSucceed() {
        finish();
    }
}
