/*
 * Shows the user's profile summary and routes to account pages. It asks UserCenterPresenter for
 * data and receives it back through the IUserCenterView setters. A pull on the refresh layout or a
 * call to initData starts a load, and onLoadDataComplete stops the spinner. Page buttons first
 * check the login state and send a logged-out user to a login screen. Tapping the avatar offers
 * camera or gallery; the chosen image comes back in onActivityResult, is turned into a file path,
 * and is passed to the presenter as the new avatar.
 */
package com.norbeto.yungou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.app.BaseApp;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.presenter.UserCenterPresenter;
import com.norbeto.yungou.ui.activity.AccountControlActivity_;
import com.norbeto.yungou.ui.activity.BuyRecordActivity_;
import com.norbeto.yungou.ui.activity.InviteFriendActivity_;
import com.norbeto.yungou.ui.activity.LoginActivity_;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.activity.ObtainedCommodityActivity_;
import com.norbeto.yungou.ui.activity.PersonControlActivity_;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.activity.ShowActivity_;
import com.norbeto.yungou.ui.view.IUserCenterView;
import com.norbeto.yungou.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_user_center)
public class UserCenterFragment extends AppBaseFragment implements IUserCenterView {

    @ViewById(R.id.header_layout)
    LinearLayout headerLayout;
    @ViewById(R.id.header_image)
    SimpleDraweeView headerImageView;
    @ViewById(R.id.name)
    TextView nameView;
    @ViewById(R.id.level)
    SimpleDraweeView levelView;
    @ViewById(R.id.empirical_value)
    TextView empiricalValueView;
    @ViewById(R.id.balance)
    TextView balanceView;
    @ViewById(R.id.blessing_score)
    TextView blessingScoreView;
    @ViewById(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private UserCenterPresenter userCenterPresenter;

    @AfterViews
    protected void init(){
        // The header background and spinner color come from the current theme attributes rather
        // than fixed colors.
        headerLayout.setBackgroundColor(BaseApp.getThemeColor(R.attr.colorPrimary));
        userCenterPresenter=getPresenter(UserCenterPresenter.class);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                userCenterPresenter.getUserCenterInfo();
            }
        });
        refreshLayout.setColorSchemeColors(BaseApp.getThemeColor(R.attr.colorAccent));
    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is shown before the request so the user sees a load in progress, and
        // onLoadDataComplete turns it off. userCenterPresenter must already be set by init when
        // this runs.
        refreshLayout.setRefreshing(true);
        userCenterPresenter.getUserCenterInfo();
    }

    @Click
    protected void recharge(){
        // Here a logged-out user goes to the combined login and register screen, while click()
        // sends one to the login screen.
        if (UserImp.getUser().isLogin()) {
            RechargeActivity_.intent(this).start();
        }else {
            LoginRegisterActivity_.intent(this).start();
        }
    }

    /**
     * One handler serves all seven account entries. The login check runs before the switch, so no
     * entry opens for a logged-out user.
     */
    @Click({R.id.buy_record,R.id.obtained_commodity,R.id.my_show,R.id.header_image,R.id.account_control,R.id.person_control,R.id.invite})
    protected void click(View view){

        if (!UserImp.getUser().isLogin()) {
            LoginActivity_.intent(getContext()).start();
        }else {
            switch (view.getId()){
                case R.id.buy_record:
                    BuyRecordActivity_.intent(this).start();
                    break;
                case R.id.obtained_commodity:
                    ObtainedCommodityActivity_.intent(this).start();
                    break;
                case R.id.my_show:
                    ShowActivity_.intent(this).start();
                    break;
                case R.id.header_image:
                    // The avatar is changed through a dialog rather than a new activity.
                    headerImage();
                    break;
                case R.id.account_control:
                    AccountControlActivity_.intent(this).start();
                    break;
                case R.id.person_control:
                    PersonControlActivity_.intent(this).start();
                    break;
                case R.id.invite:
                    InviteFriendActivity_.intent(this).start();
                    break;

            }
        }


    }

    private void headerImage(){

        // It is inflated with a null parent because the view goes into the dialog, not into this
        // fragment's layout.
        LinearLayout selectImageView= (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_select_image,null);
        final AlertDialog alertDialog=new AlertDialog.Builder(getContext()).setTitle("修改头像").setView(selectImageView).setNegativeButton("取消",null).create();
        alertDialog.show();
        selectImageView.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target Uri is kept in the field because the camera writes the photo to it,
                // and onActivityResult reads it back for request code 1.
                uri= Uri.fromFile(StringUtil.getOutputMediaFile("jpg"));
                Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);//调用系统相机
                intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
                // Request code 1 marks a camera capture and 2 a gallery pick, and onActivityResult
                // branches on these.
                startActivityForResult(intent,1);
                alertDialog.dismiss();
            }
        });
        selectImageView.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//调用android的图库
                    // setDataAndType limits the picker to images.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                    startActivityForResult(intent,2);
                    alertDialog.dismiss();
                }
            });
    }
    /**
     * Holds the camera target between launching the capture and handling its result.
     */
    private Uri uri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures are ignored. The data intent is not needed here because the photo
        // was written to uri.
        if(requestCode==1&&resultCode==Activity.RESULT_OK){
            String uriPath=StringUtil.uri2Path(getContext(),uri);
            File file=new File(uriPath);
            userCenterPresenter.updateHeader(file);
        }else if(requestCode==2&&resultCode==Activity.RESULT_OK&&data!=null&&data.getData()!=null){
            String uriPath=StringUtil.uri2Path(getContext(),data.getData());
            File file=new File(uriPath);
            userCenterPresenter.updateHeader(file);
        }

    }
    @Override
    public void setUserHeader(String uri) {
        headerImageView.setImageURI(Uri.parse(uri));
    }

    @Override
    public void setUserName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setUserLevel(String level) {

    }

    @Override
    public void setBalance(String balance) {
        // For example "12.5" shows as two lines, 账户余额 and then ￥12.5.
        balanceView.setText("账户余额\n￥"+balance);
    }

    @Override
    public void setBlessingScore(String blessingScore) {
        blessingScoreView.setText("可用福分\n"+blessingScore);
    }

    @Override
    public void setEmpiricalValue(String empiricalValue) {
        empiricalValueView.setText("经验值\n"+empiricalValue);
    }

    @Override
    public void onLoadDataComplete() {
        // Stops the spinner started by initData or by a pull to refresh.
        refreshLayout.setRefreshing(false);
    }


}
