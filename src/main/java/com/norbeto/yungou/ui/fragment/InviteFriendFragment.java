/*
 * Runs the invite-a-friend screen. When the views are ready it fills in the invite explanation,
 * asks the presenter for the invite link, and labels the main button by login state. The link
 * comes back through setUrl and is kept in url. The invite button shares only when the user is
 * logged in and url is non-empty; a logged-out user is sent to login or registration instead.
 * Sharing inserts a bundled image into the media store and offers it through the system chooser.
 */
package com.norbeto.yungou.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.presenter.InviteFriendPresenter;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.view.IInviteFriendView;
import com.norbeto.yungou.utils.StringUtil;
import com.norbeto.yungou.utils.TextUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_invite_friend)
public class InviteFriendFragment extends AppBaseFragment implements IInviteFriendView {

    @ViewById(R.id.explain_text)
    TextView explainTextView;

    @ViewById(R.id.invite_explain)
    TextView inviteExplainView;

    @ViewById(R.id.invite_friend)
    Button inviteFriend;

    /**
     * Null until setUrl runs. While it is null or empty, a tap on the invite button by a logged-in
     * user does nothing.
     */
    private String url;

    @AfterViews
    protected void init() {
        // 邀请说明
        inviteExplainView.setText(TextUtil.getInviteExplain());

        // 获取邀请好友链接
        getPresenter(InviteFriendPresenter.class).getInviteUrl();

        // The label is picked once, from the login state at the moment the views are set up.
        if (UserImp.getUser().isLogin()) {
            inviteFriend.setText("邀请好友");
        } else {
            inviteFriend.setText("登录或注册");
        }
    }

    @Click({R.id.explain, R.id.invite_friend})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.explain:
                // Each tap flips the explanation text between visible and gone.
                if (explainTextView.getVisibility() == View.VISIBLE) {
                    explainTextView.setVisibility(View.GONE);
                } else {
                    explainTextView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.invite_friend:
                if (UserImp.getUser().isLogin()) {
                    if (!StringUtil.isEmpty(url)) share();
                }
                else LoginRegisterActivity_.intent(this).start();
                break;
        }
    }

    /**
     * Only the bundled image is shared. The stored url decides whether this method runs, but it is
     * not put into the intent.
     */
    private void share() {
        // 分享一张图片，将一张图片插入媒体库，得到一个uri
        Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ewm);
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mBitmap, "Image Description", null);
        // The media store refuses the picture when storage access is refused.
        if (path == null) {
            ToastUtil.show("分享失败");
            return;
        }
        Uri uri = Uri.parse(path);

        // ACTION_SEND with an image MIME type and EXTRA_STREAM lets the receiving app read the
        // image through the content URI. The chooser lets the user pick the target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");

        //分享图片 uri
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

}
