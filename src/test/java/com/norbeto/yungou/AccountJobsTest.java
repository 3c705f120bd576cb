/*
 * Robolectric tests that drive the account screens end to end against the inherited shop: the
 * login/register chooser, registration and password reset with codes, the user center, profile and
 * avatar edits, shipping addresses and invitations. Each test starts an activity and acts on views
 * through the private helpers click, type and menu. It then checks results through toasts, view
 * texts and the shop's own records. Steps within a test depend on their order, because the login
 * state in UserImp and the data on the shop carry forward from one step to the next.
 */
package com.norbeto.yungou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.activity.AddShippingAddressActivity_;
import com.norbeto.yungou.ui.activity.FindPasswordActivity_;
import com.norbeto.yungou.ui.activity.InviteFriendActivity_;
import com.norbeto.yungou.ui.activity.InvitedFriendsActivity_;
import com.norbeto.yungou.ui.activity.LoginActivity_;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.activity.MainActivity_;
import com.norbeto.yungou.ui.activity.PersonControlActivity_;
import com.norbeto.yungou.ui.activity.PersonInfoUpdateActivity_;
import com.norbeto.yungou.ui.activity.RegisterActivity_;
import com.norbeto.yungou.ui.activity.ShippingAddressActivity_;
import com.norbeto.yungou.ui.fragment.UserCenterFragment;
import com.norbeto.yungou.widget.ScrollerNumberPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1200dp")
public class AccountJobsTest extends ShopHost {

    // Chooser from a guarded tab, login, user center of that user
    @Test
    public void guardedTabOpensChooserAndDemoLoginLoadsBadgeAndUserCenter() throws Exception {
        MainActivity_ main = start(MainActivity_.class);
        // the demo user put a goods in the cart in an earlier session
        loginDemo();
        // A one-element array lets the anonymous callback record success, because a captured local
        // must be effectively final.
        final boolean[] added = new boolean[1];
        // Puts an item into the demo user's cart on the shop, so that after the later login the
        // cart badge has a count to show.
        CommodityImp.getCommodity().addCart("3", "1", new ModelCallback<Result>() {
            @Override
            public void onSucceed(Result response) { added[0] = true; }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return added[0]; }
        });
        // Clears only the local login flag, so the guarded tabs below divert to the chooser while
        // the shop still holds the cart.
        UserImp.getUser().setIsLogin(false);

        // While logged out, the my tab opens the chooser instead of the user center.
        click(main, R.id.nav_my);
        LoginRegisterActivity_ chooser = next(main, LoginRegisterActivity_.class);
        click(chooser, R.id.register);
        next(chooser, RegisterActivity_.class);
        // Choosing register finishes the chooser, so the cart tab below must open a fresh one.
        assertTrue(chooser.isFinishing());
        click(main, R.id.nav_cart);
        chooser = next(main, LoginRegisterActivity_.class);
        click(chooser, R.id.login);
        LoginActivity_ login = next(chooser, LoginActivity_.class);
        assertTrue(chooser.isFinishing());

        // The first attempt uses a wrong password: the toast is shown, the login screen stays open
        // and nothing is logged in.
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "000000");
        click(login, R.id.login);
        expectToast("用户名或密码错误");
        assertFalse(login.isFinishing() || UserImp.getUser().isLogin());
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        expectToast("登录成功");
        assertTrue(login.isFinishing());
        // The demo account's uid is 1, which the shop.user(1) checks below rely on.
        assertEquals("1", UserImp.getUser().getUserId());
        // The badge shows 1 only after the login loads the cart left by the earlier addCart call.
        final TextView badge = (TextView) main.findViewById(R.id.cart_quantity);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return badge.isShown() && "1".equals(badge.getText().toString()); }
        });

        click(main, R.id.nav_my);
        waitForText(main, "演示用户");
        // Passing texts(main) as the message prints every screen text if the assertion fails.
        assertTrue(texts(main).toString(), texts(main).contains("账户余额\n￥100.00"));
        // Score and experience are compared with the shop's record for user 1 instead of fixed
        // numbers.
        assertTrue(texts(main).contains("可用福分\n" + shop.user(1).score));
        assertTrue(texts(main).contains("经验值\n" + shop.user(1).jingyan));
    }

    // A stored uid the shop does not know
    @Test
    public void unknownUserOnUserCenterIsSentToLogin() throws Exception {
        // The login flag is set with a uid the shop has no user for, so opening the user center
        // must fall back to the login prompt and the chooser.
        UserImp.getUser().setUserId("999");
        UserImp.getUser().setIsLogin(true);
        MainActivity_ main = start(MainActivity_.class);
        click(main, R.id.nav_my);
        expectToast("请先登录");
        next(main, LoginRegisterActivity_.class);
    }

    // Register a new phone, then log in with it
    @Test
    public void registerNewPhoneThenLogIn() throws Exception {
        LoginRegisterActivity_ chooser = start(LoginRegisterActivity_.class);
        click(chooser, R.id.register);
        RegisterActivity_ reg = next(chooser, RegisterActivity_.class);
        // The form fills in asynchronously, so the test waits for the agreement view before
        // typing.
        waitFor(shown(reg, R.id.agreement));
        type(reg, R.id.phone, "13912345678");
        // The agreement starts ticked, so a typed phone alone enables next.
        assertTrue(reg.findViewById(R.id.next).isEnabled());
        // unticking the agreement disables next, ticking it again enables it
        for (int i = 0; i < 2; i++) {
            click(reg, R.id.agreement);
            // Each tap also shows the agreement dialog, which is dismissed so that the next tap's
            // dialog is the latest one.
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertTrue(agreement.isShowing());
            agreement.dismiss();
            // On i=0 the first tap unticks the agreement and next is disabled; on i=1 the second
            // tap ticks it again and next is enabled.
            assertEquals(i == 1, reg.findViewById(R.id.next).isEnabled());
        }
        click(reg, R.id.next);
        expectToast("验证码已发送");
        waitForText(reg, "已发送验证码至:13912345678");
        // Reads the code the shop issued for this phone, so the test never hard-codes it.
        String code = shop.lastCode("13912345678");
        // Builds a wrong code of the same length by swapping the first digit: a leading 9 becomes
        // 0 and any other digit becomes 9, so 4821 gives 9821 and 9821 gives 0821.
        type(reg, R.id.auth_code, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        click(reg, R.id.next);
        expectToast("验证码错误");
        type(reg, R.id.auth_code, code);
        click(reg, R.id.next);
        waitFor(shown(reg, R.id.password2));
        // Mismatched passwords must be rejected before anything is submitted.
        type(reg, R.id.password, "abc123");
        type(reg, R.id.password2, "abc124");
        click(reg, R.id.submit);
        expectToast("两次输入的密码不一致，请重新输入");
        type(reg, R.id.password2, "abc123");
        click(reg, R.id.submit);
        expectToast("注册成功");
        // Registration finishes the screen without logging in, and the login helper then proves
        // that the new credentials work.
        assertTrue(reg.isFinishing());
        assertFalse(UserImp.getUser().isLogin());
        assertEquals("登录成功", login("13912345678", "abc123"));
    }

    // Settings hub, reset the password, logout
    @Test
    public void settingsHubResetsPasswordAndLogsOut() throws Exception {
        // Logs in before main starts, so the user center loads the demo user.
        loginDemo();
        MainActivity_ main = start(MainActivity_.class);
        click(main, R.id.nav_my);
        waitForText(main, "演示用户");
        click(main, R.id.person_control);
        PersonControlActivity_ hub = next(main, PersonControlActivity_.class);
        // The hub stays open while each entry starts its own screen; next returns the started
        // activity.
        click(hub, R.id.person_info);
        next(hub, PersonInfoUpdateActivity_.class);
        click(hub, R.id.shipping_address);
        next(hub, ShippingAddressActivity_.class);
        click(hub, R.id.update_password);
        FindPasswordActivity_ find = next(hub, FindPasswordActivity_.class);

        waitFor(shown(find, R.id.phone));
        assertTrue(texts(find).contains("使用手机号码找回密码"));
        type(find, R.id.phone, "13800000000");
        click(find, R.id.next);
        expectToast("验证码已发送");
        waitForText(find, "已发送验证码至:13800000000");
        // A one-character code is rejected just like a wrong one.
        type(find, R.id.auth_code, "x");
        click(find, R.id.next);
        expectToast("验证码错误");
        type(find, R.id.auth_code, shop.lastCode("13800000000"));
        click(find, R.id.next);
        waitFor(shown(find, R.id.password2));
        type(find, R.id.password, "654321");
        type(find, R.id.password2, "654321");
        click(find, R.id.submit);
        expectToast("密码修改成功");
        assertTrue(find.isFinishing());
        // After the reset the old password fails and the new one succeeds.
        assertEquals("用户名或密码错误", login("13800000000", "123456"));
        assertEquals("登录成功", login("13800000000", "654321"));

        // Logging out finishes both the hub and the main screen and starts a fresh main screen,
        // whose my tab leads to the chooser again.
        click(hub, R.id.exit_login);
        assertTrue(hub.isFinishing() && main.isFinishing());
        assertFalse(UserImp.getUser().isLogin());
        MainActivity_ home = next(hub, MainActivity_.class);
        waitForText(home, "小米手环");
        click(home, R.id.nav_my);
        next(home, LoginRegisterActivity_.class);
    }

    // Edit nickname and signature
    @Test
    public void editNicknameAndSignature() throws Exception {
        loginDemo();
        PersonInfoUpdateActivity_ info = start(PersonInfoUpdateActivity_.class);
        // The fields fill asynchronously from the shop, so the test waits for the nickname before
        // it reads the others.
        waitFor(fieldIs(info, R.id.name, "演示用户"));
        assertEquals("一元也能中大奖", text(info, R.id.signature_text));
        assertEquals("13800000000", text(info, R.id.phone_text));
        assertTrue(texts(info).contains("已验证"));
        // An empty nickname is rejected with a toast and the screen stays open.
        type(info, R.id.name, "");
        click(info, R.id.save);
        expectToast("昵称不能为空");
        type(info, R.id.name, "新昵称");
        type(info, R.id.signature_text, "天天好运");
        click(info, R.id.save);
        expectToast("修改成功");
        assertTrue(info.isFinishing());
        // A fresh screen reloads from the shop, which shows the change was stored and not just
        // displayed.
        PersonInfoUpdateActivity_ again = start(PersonInfoUpdateActivity_.class);
        waitFor(fieldIs(again, R.id.name, "新昵称"));
        assertEquals("天天好运", text(again, R.id.signature_text));
    }

    // Change the avatar from a picked image
    @Test
    public void pickedImageBecomesTheAvatar() throws Exception {
        loginDemo();
        MainActivity_ main = start(MainActivity_.class);
        click(main, R.id.nav_my);
        waitForText(main, "演示用户");
        click(main, R.id.header_image);
        // The avatar dialog's photo entry starts a pick intent; no picker runs, so the intent is
        // only inspected.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40x30 JPEG is written to the app cache so the fragment has a decodable file to
        // upload.
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The user center is located among the main activity's fragments so the pick result can be
        // delivered to it.
        UserCenterFragment center = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof UserCenterFragment) center = (UserCenterFragment) f;
        // Delivers the pick result straight to the fragment, with request code 2 and the file's
        // uri, as a picker would.
        center.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        expectToast("头像修改成功");
        // The shop now holds an uploaded photo path for user 1.
        assertTrue(shop.user(1).img.contains("/uploads/photo/"));
    }

    // List, add with the area picker, edit, delete
    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        loginDemo();
        ShippingAddressActivity_ list = start(ShippingAddressActivity_.class);
        // The demo user's existing address appears in the list.
        waitForText(list, "上海市上海市浦东新区张江路100号");
        assertTrue(texts(list).contains("13800000000"));
        menu(list, R.id.menu_add_address);
        // A controller is kept instead of the bare activity so the form can be destroyed once it
        // finishes.
        ActivityController<AddShippingAddressActivity_> addForm = nextController(list, AddShippingAddressActivity_.class);
        AddShippingAddressActivity_ add = addForm.get();
        // Validation runs in a fixed order: area, then detail address, then phone. Each save below
        // clears one error and meets the next.
        click(add, R.id.save);
        expectToast("请选择省市");

        click(add, R.id.sheng_text);
        // The area popup is the application's most recent popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View area = popup.getContentView();
        // Drags the province, city and district wheels by one, one and two rows. With the shop's
        // area data this lands on the area asserted below.
        drag(area, R.id.choose_area_area_1, 1);
        drag(area, R.id.choose_area_area_2, 1);
        drag(area, R.id.choose_area_area_3, 2);
        area.findViewById(R.id.choose_area_ok).performClick();
        assertEquals("广东省深圳市南山区", text(add, R.id.sheng_text));
        click(add, R.id.save);
        expectToast("请填写详细地址");
        type(add, R.id.jiedao_text, "科技园1号");
        type(add, R.id.youbian_text, "518057");
        type(add, R.id.shouhuo_text, "小明");
        click(add, R.id.save);
        expectToast("请填写联系电话");
        type(add, R.id.mobile_text, "13800000001");
        click(add, R.id.save);
        // Waits for the save to finish the form and destroys it, after which the list shows the
        // new address.
        destroyWhenFinished(addForm);
        waitForText(list, "广东省深圳市南山区科技园1号");

        // Tapping a row opens the same form filled with that address.
        row(list, "广东省深圳市南山区科技园1号").performClick();
        ActivityController<AddShippingAddressActivity_> editForm = nextController(list, AddShippingAddressActivity_.class);
        AddShippingAddressActivity_ edit = editForm.get();
        assertEquals("广东省深圳市南山区", text(edit, R.id.sheng_text));
        assertEquals("小明", text(edit, R.id.shouhuo_text));
        type(edit, R.id.jiedao_text, "科技园2号");
        click(edit, R.id.save);
        destroyWhenFinished(editForm);
        waitForText(list, "广东省深圳市南山区科技园2号");

        row(list, "广东省深圳市南山区科技园2号").performClick();
        ActivityController<AddShippingAddressActivity_> delForm = nextController(list, AddShippingAddressActivity_.class);
        AddShippingAddressActivity_ del = delForm.get();
        // The delete menu removes the address and closes the form.
        menu(del, R.id.menu_delete);
        destroyWhenFinished(delForm);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !texts(list).contains("广东省深圳市南山区科技园2号"); }
        });
        // Deleting the new address leaves the original address in place.
        assertTrue(texts(list).contains("上海市上海市浦东新区张江路100号"));
    }

    // Invite screen logged out, then logged in, invited friends
    @Test
    public void inviteScreenLeadsToLoginOrShareAndListsFriends() throws Exception {
        InviteFriendActivity_ out = start(InviteFriendActivity_.class);
        waitFor(shown(out, R.id.invite_friend));
        // The explain text toggles its visibility on each tap and returns to its first state after
        // two.
        View explain = out.findViewById(R.id.explain_text);
        int shown = explain.getVisibility();
        click(out, R.id.explain);
        assertTrue(explain.getVisibility() != shown);
        click(out, R.id.explain);
        assertEquals(shown, explain.getVisibility());
        assertEquals("登录或注册", text(out, R.id.invite_friend));
        // While logged out, both the invite button and the invited-friends menu lead to the
        // chooser.
        click(out, R.id.invite_friend);
        next(out, LoginRegisterActivity_.class);
        menu(out, R.id.menu_invited_friends);
        next(out, LoginRegisterActivity_.class);

        loginDemo();
        final InviteFriendActivity_ in = start(InviteFriendActivity_.class);
        waitFor(shown(in, R.id.invite_friend));
        assertEquals("邀请好友", text(in, R.id.invite_friend));
        // a media store that refuses the picture
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Taps repeatedly until the failed-share toast appears. No output stream is
                // registered for the media store yet, so saving the picture fails.
                click(in, R.id.invite_friend);
                return "分享失败".equals(toast());
            }
        });
        // A failed share starts no activity.
        assertNull(shadowOf(in).getNextStartedActivity());
        // the device's media store, which takes the shared picture
        for (int id = 0; id < 3; id++)
            shadowOf(in.getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id), new ByteArrayOutputStream());
        final Intent[] chooser = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                click(in, R.id.invite_friend);
                // getNextStartedActivity consumes the intent, so it is stored at the moment it is
                // read.
                return (chooser[0] = shadowOf(in).getNextStartedActivity()) != null;
            }
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps a send intent that carries a JPEG stream.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        menu(in, R.id.menu_invited_friends);
        InvitedFriendsActivity_ friends = next(in, InvitedFriendsActivity_.class);
        waitForText(friends, "小明");
        assertTrue(texts(friends).contains("已参与"));
    }

    /**
     * Logs in on a fresh login screen and returns the first toast text instead of asserting, so
     * callers can expect either success or failure. It resets the toasts so later waits cannot see
     * this one.
     */
    private String login(String phone, String password) throws Exception {
        LoginActivity_ login = start(LoginActivity_.class);
        waitFor(shown(login, R.id.phone));
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        click(login, R.id.login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return toast() != null; }
        });
        String shown = toast();
        ShadowToast.reset();
        return shown;
    }

    /**
     * Polls until the latest toast is exactly the given text, so a different toast keeps it
     * waiting until waitFor gives up. The reset afterwards means a repeated message must be shown
     * again to match.
     */
    private static void expectToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return text.equals(toast()); }
        });
        ShadowToast.reset();
    }

    /**
     * Throws NullPointerException if the id is not in the activity's current views.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * setText runs the field's text watchers as typing would, which is how next becomes enabled in
     * registration.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Runs the toolbar menu item's action directly, without opening any menu.
     */
    private static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Returns false instead of throwing while the view is absent, for example before an
     * asynchronous layout has been inflated.
     */
    private static Callable<Boolean> shown(final Activity a, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() { return a.findViewById(id) != null && a.findViewById(id).isShown(); }
        };
    }

    private static Callable<Boolean> fieldIs(final Activity a, final int id, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() { return text.equals(text(a, id)); }
        };
    }

    /** Destroys the activity as soon as it has finished, as the system does. */
    private static void destroyWhenFinished(ActivityController<?> form) {
        // The wait is limited to 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        // Runs main-looper tasks one at a time and stops as soon as the form calls finish().
        while (!form.get().isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // the events sent as it closed
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys the form as the system would after it finishes.
        form.destroy();
    }

    /** Drags a wheel up by rows and lets it settle, as a finger would. */
    private static void drag(View popup, int id, int rows) {
        ScrollerNumberPicker wheel = (ScrollerNumberPicker) popup.findViewById(id);
        // Takes the row height as 2.5 times 16sp. At a scaled density of 1 that is 40px, so rows=2
        // moves the finger 80px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.5f;
        long t = SystemClock.uptimeMillis();
        float y = 500;
        // The down, move and up events share the same down time and x, and are 50ms apart.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        // Advances the clock by 500ms so that the wheel's settling scroll completes before the
        // next wheel or the OK button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
