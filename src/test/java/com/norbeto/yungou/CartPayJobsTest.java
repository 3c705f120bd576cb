/*
 * Robolectric tests that drive the shopping flow through real screens: adding goods to the cart,
 * editing and settling the cart, paying from the balance or through WeChat, and recharging. Each
 * test logs in through the inherited helpers where it needs to, starts screens and clicks views.
 * It then polls with waitFor on the Callable conditions built by the helpers at the bottom, and
 * asserts on toasts, started intents and the shop data in the inherited shop field. Lookups go
 * through views(), which returns only views that are shown, in depth-first order, so get(0) means
 * the first visible match.
 */
package com.norbeto.yungou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.lib.presenter.PresenterManager;
import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.model.bean.RechargeMoney;
import com.norbeto.yungou.presenter.AppBasePresenter;
import com.norbeto.yungou.presenter.CartPayPresenter;
import com.norbeto.yungou.presenter.RechargePayPresenter;
import com.norbeto.yungou.ui.activity.CartPayActivity_;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.ui.activity.LoginRegisterActivity_;
import com.norbeto.yungou.ui.activity.MainActivity_;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.adapter.RechargeMoneyAdapter;
import com.norbeto.yungou.wxapi.AppRegister;
import com.norbeto.yungou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shop.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall 360 by 1200 dp screen lets list screens lay out more rows at once. This matters because
 * the lookups below only find views that are shown.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class CartPayJobsTest extends ShopHost {

    /** A row of the all-goods tab goes to the cart; the home badge follows. */
    @Test
    public void allGoodsRowAddsToCartAndTheHomeBadgeFollows() throws Exception {
        // Logs in before home starts; the next test shows that without a login, add-to-cart leads
        // to the login chooser instead.
        loginDemo();
        final MainActivity_ home = start(MainActivity_.class);
        TextView badge = (TextView) home.findViewById(R.id.cart_quantity);
        // settle() lets home finish its posted work first; with the cart empty the badge is still
        // invisible.
        settle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        home.findViewById(R.id.nav_commodity).performClick();
        // The all-goods list fills in after a load, so this waits for at least two add buttons.
        waitFor(shown(home, R.id.add_to_cart, 2));
        views(home, R.id.add_to_cart).get(0).performClick();
        waitFor(toastIs("添加成功"));
        // The badge on home turns visible with count 1 once the add has gone through.
        waitFor(badge(home, "1"));
    }

    /** Logged out, both add-to-cart buttons open the login chooser. */
    @Test
    public void addToCartLoggedOutOpensTheLoginChooser() throws Exception {
        // No loginDemo() here, so the user is logged out.
        MainActivity_ home = start(MainActivity_.class);
        home.findViewById(R.id.nav_commodity).performClick();
        waitFor(shown(home, R.id.add_to_cart, 1));
        views(home, R.id.add_to_cart).get(0).performClick();
        // next() is handed the screen class the click is expected to start.
        next(home, LoginRegisterActivity_.class);
        CommodityActivity_ goods = goods("1");
        goods.findViewById(R.id.add_to_cart).performClick();
        next(goods, LoginRegisterActivity_.class);
    }

    /** The goods screen adds to cart, buys one share now and jumps to the running home's cart tab. */
    @Test
    public void goodsScreenAddsBuysNowAndGoesToCart() throws Exception {
        loginDemo();
        // Home is built through a controller rather than start(), so a later intent can be
        // delivered to this same running instance with newIntent.
        ActivityController<MainActivity_> homeController = Robolectric.buildActivity(MainActivity_.class).setup();
        final MainActivity_ home = homeController.get();
        final CommodityActivity_ goods = goods("1");
        goods.findViewById(R.id.add_to_cart).performClick();
        waitFor(toastIs("添加成功"));
        // On the goods screen the badge sits in the action view of the first toolbar menu item, so
        // badge() is given that view as its root.
        waitFor(badge(goods.getToolbar().getMenu().getItem(0).getActionView(), "1"));

        goods.findViewById(R.id.buy).performClick();
        Intent buy = shadowOf(goods).peekNextStartedActivity();
        assertEquals("1", buy.getStringExtra("payIds"));
        // Buy-now passes only the goods id with no count; the pay screen then shows x1 and a 1.00
        // total, one share.
        assertFalse(buy.hasExtra("num"));
        CartPayActivity_ pay = next(goods, CartPayActivity_.class);
        waitForText(pay, "确认支付1.00元");
        assertTrue(texts(pay).contains("x1"));

        // The cart action finishes the goods screen and starts home.
        goods.getToolbar().getMenu().getItem(0).getActionView().performClick();
        assertTrue(goods.isFinishing());
        Intent toCart = shadowOf(goods).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), toCart.getComponent().getClassName());
        // Delivering that intent to the running home switches it to the cart tab, which then lists
        // the goods added above.
        homeController.newIntent(toCart);
        assertTrue(((CompoundButton) home.findViewById(R.id.nav_cart)).isChecked());
        waitForText(home, "小米手环");
        assertTrue(texts(home).contains("购物车"));
    }

    /** The cart lists the rows; ticks and select-all; plus and minus; delete in edit mode. */
    @Test
    public void cartListsSelectsChangesQuantitiesAndDeletes() throws Exception {
        loginDemo();
        final MainActivity_ home = start(MainActivity_.class);
        // Adds the first two rows of the all-goods tab, one share each.
        addFromAllGoods(home, 2);
        home.findViewById(R.id.nav_cart).performClick();
        // Two plus buttons means both cart rows are laid out.
        waitFor(shown(home, R.id.plus, 2));
        List<String> texts = texts(home);
        // Passing the texts as the message shows what was on screen if the check fails.
        assertTrue(texts.toString(), texts.contains("智能手表") && texts.contains("剩余人数20") && texts.contains("￥5"));
        final CheckBox selectAll = (CheckBox) home.findViewById(R.id.select_all);

        // Ticking each row ticks select-all; select-all clears them all.
        row(home, 0).performClick();
        settle();
        // One of two rows ticked leaves select-all off; ticking the second turns it on.
        assertFalse(selectAll.isChecked());
        row(home, 1).performClick();
        settle();
        assertTrue(selectAll.isChecked());
        selectAll.performClick();
        settle();
        assertFalse(((CheckBox) views(home, R.id.checkbox).get(0)).isChecked());
        assertFalse(((CheckBox) views(home, R.id.checkbox).get(1)).isChecked());

        // Plus and minus reach the stand-in: its reload shows the count and clears the tick; minus stops at 1.
        row(home, 0).performClick();
        // Each step ticks row 0 again first, because the previous reload cleared its tick.
        views(home, R.id.plus).get(0).performClick();
        waitFor(reloaded(home, "2"));
        row(home, 0).performClick();
        views(home, R.id.reduce).get(0).performClick();
        waitFor(reloaded(home, "1"));
        row(home, 0).performClick();
        // At count 1 there is no reload, so the tick set just before survives; the next two
        // asserts rely on that.
        views(home, R.id.reduce).get(0).performClick();
        settle();
        assertTrue(((CheckBox) views(home, R.id.checkbox).get(0)).isChecked());
        assertEquals("1", ((TextView) views(home, R.id.quantity).get(0)).getText().toString());
        // Unticks row 0 so edit mode starts with nothing ticked.
        row(home, 0).performClick();

        // Edit mode deletes the ticked rows; nothing ticked gives the toast.
        Toolbar toolbar = (Toolbar) views(home, R.id.id_toolbar).get(views(home, R.id.id_toolbar).size() - 1);
        // Edit mode retitles the menu item and turns the settle button into delete.
        toolbar.getMenu().performIdentifierAction(R.id.menu_cart_edit, 0);
        assertEquals("完成", toolbar.getMenu().findItem(R.id.menu_cart_edit).getTitle().toString());
        TextView clearingDelete = (TextView) home.findViewById(R.id.clearing_delete);
        assertEquals("删除", clearingDelete.getText().toString());
        clearingDelete.performClick();
        // The refusal toast comes at once, so there is nothing to wait for.
        assertEquals("没有选择商品", toast());
        row(home, 0).performClick();
        clearingDelete.performClick();
        waitFor(toastIs("删除成功"));
        // shown() only checks for at least one plus button, so the next wait checks that exactly
        // one row is left.
        waitFor(shown(home, R.id.plus, 1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return views(home, R.id.plus).size() == 1; }
        });
        // The badge drops from 2 to 1 after the delete.
        waitFor(badge(home, "1"));
    }

    /** Settle the ticked rows; the balance covers the sold-out period 1, the stand-in draws it and the cart empties. */
    @Test
    public void settleAndPayFromTheBalanceDrawsTheWinner() throws Exception {
        loginDemo();
        final MainActivity_ home = start(MainActivity_.class);
        final CommodityActivity_ goods = goods("1");
        // Ten adds of the same goods. Each waits for a new toast so no two adds overlap, and the
        // first cart row's count reaches 10.
        for (int i = 1; i <= 10; i++) {
            final int count = ShadowToast.shownToastCount();
            goods.findViewById(R.id.add_to_cart).performClick();
            waitFor(new Callable<Boolean>() {
                public Boolean call() { return ShadowToast.shownToastCount() > count; }
            });
            assertEquals("添加成功", toast());
        }
        home.findViewById(R.id.nav_cart).performClick();
        waitFor(quantity(home, 0, "10"));
        // Outside edit mode this button settles the ticked rows; with none ticked it refuses.
        home.findViewById(R.id.clearing_delete).performClick();
        assertEquals("没有选择商品", toast());
        home.findViewById(R.id.select_all).performClick();
        home.findViewById(R.id.clearing_delete).performClick();
        Intent settle = shadowOf(home).peekNextStartedActivity();
        assertEquals("1", settle.getStringExtra("payIds"));
        // Settling passes the goods id and the row's count of 10 as strings.
        assertEquals("10", settle.getStringExtra("num"));
        final CartPayActivity_ pay = next(home, CartPayActivity_.class);
        // 10 shares at 1.00 give a total of 10.00.
        waitForText(pay, "确认支付10.00元");
        List<String> texts = texts(pay);
        assertTrue(texts.toString(), texts.contains("￥10.00") && texts.contains("x10") && texts.contains("小米手环"));
        assertTrue(texts.contains("你的福分：" + shop.user(1).score + "分"));
        // The balance of 10000 cents shows as ￥100.00 and covers the total. So the balance block
        // is shown and the WeChat block is hidden.
        assertTrue(texts.contains("你的余额：￥100.00"));
        assertTrue(pay.findViewById(R.id.money_pay).isShown());
        assertFalse(pay.findViewById(R.id.wx_pay_layout).isShown());

        pay.findViewById(R.id.pay).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return pay.isFinishing(); }
        });
        assertEquals("支付成功", toast());
        // The balance is kept in cents: 10000 less 10 × 100 leaves 9000.
        assertEquals(9000, shop.user(1).money);
        Shop.Period period = shop.period(1);
        // The 10 shares fill period 1, so it closes and the draw goes to user 1, who bought all of
        // them.
        assertFalse(period.open);
        assertEquals(1, period.qUid);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // With the cart empty, home hides its bottom bar and the badge.
                return !home.findViewById(R.id.bottom_layout).isShown() && !home.findViewById(R.id.cart_quantity).isShown();
            }
        });
    }

    /** A balance below the total shows the WeChat block; the order is made and ends unpaid; WeChat's answers close the overlay. */
    @Test
    public void payByWeChatEndsUnpaidAndItsAnswersCloseTheOverlay() throws Exception {
        loginDemo();
        // 50 cents is half the 1.00 total, so the pay screen must offer WeChat and a recharge link
        // instead of the balance.
        shop.user(1).money = 50;
        // Opens the pay screen directly for goods 3, with no count.
        final CartPayActivity_ pay = Robolectric.buildActivity(CartPayActivity_.class,
                CartPayActivity_.intent(RuntimeEnvironment.getApplication()).payIds("3").get()).setup().get();
        waitForText(pay, "确认支付1.00元");
        assertTrue(texts(pay).contains("你的余额：￥0.50"));
        assertTrue(pay.findViewById(R.id.wx_pay_layout).isShown());
        assertTrue(pay.findViewById(R.id.recharge).isShown());
        assertFalse(pay.findViewById(R.id.money_pay).isShown());

        pay.findViewById(R.id.pay).performClick();
        // The WeChat request fails with this toast, but only after the order is recorded: one
        // unpaid cart order of 100 cents, with the balance unchanged.
        waitFor(toastIs("参数构造错误"));
        assertEquals(50, shop.user(1).money);
        assertEquals(1, shop.orders().size());
        assertEquals("cart", shop.orders().get(0).kind);
        assertEquals(100, shop.orders().get(0).cents);
        assertFalse(shop.orders().get(0).paid);
        AppBasePresenter presenter = presenter(pay, CartPayPresenter.class);
        // The progress overlay stays up while WeChat's answer is awaited.
        assertTrue(presenter.getProgressViewPresenter().isShowing());

        // WeChat's answers, as WeChat would hand them to its entry screen.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel hides the overlay and leaves the pay screen open.
        assertFalse(presenter.getProgressViewPresenter().isShowing());
        assertFalse(pay.isFinishing());
        // Shows the overlay again so the effect of the error answer can be seen.
        presenter.getProgressViewPresenter().show(pay.getContentView());
        answer(BaseResp.ErrCode.ERR_COMM);
        assertFalse(presenter.getProgressViewPresenter().isShowing());
        assertFalse(pay.isFinishing());
        // A success answer finishes the pay screen, yet the balance stays at 50 cents.
        answer(BaseResp.ErrCode.ERR_OK);
        assertTrue(pay.isFinishing());
        assertEquals(50, shop.user(1).money);
    }

    /** Pick an amount (none picked: the toast), the recharge order is made and ends unpaid. */
    @Test
    public void rechargePicksAnAmountAndEndsUnpaid() throws Exception {
        loginDemo();
        final RechargeActivity_ recharge = start(RechargeActivity_.class);
        // All six amount tiles must be shown before one is tapped.
        waitFor(shown(recharge, R.id.item_root, 6));
        RechargeMoneyAdapter adapter = (RechargeMoneyAdapter) ((android.support.v7.widget.RecyclerView)
                recharge.findViewById(R.id.recharge_money)).getAdapter();
        // The grid always keeps one amount picked (10 at first), so no tap leaves none picked.
        for (RechargeMoney money : adapter.getList()) money.setSelect(false);
        recharge.findViewById(R.id.recharge).performClick();
        // With every flag cleared, the recharge button refuses with a toast.
        assertEquals("请选择充值金额", toast());

        // The fourth tile is the 100 yuan amount, as the confirm text below shows.
        views(recharge, R.id.item_root).get(3).performClick();
        recharge.findViewById(R.id.recharge).performClick();
        waitForText(recharge, "100元余额");
        assertTrue(texts(recharge).contains("确认支付100元"));
        recharge.findViewById(R.id.pay).performClick();
        waitFor(toastIs("参数构造错误"));
        assertEquals(1, shop.orders().size());
        assertEquals("recharge", shop.orders().get(0).kind);
        // 100 yuan is 10000 cents. The balance stays at its starting 10000 because nothing was
        // paid.
        assertEquals(10000, shop.orders().get(0).cents);
        assertFalse(shop.orders().get(0).paid);
        assertEquals(10000, shop.user(1).money);
        assertTrue(presenter(recharge, RechargePayPresenter.class).getProgressViewPresenter().isShowing());
        answer(BaseResp.ErrCode.ERR_COMM);
        assertFalse(presenter(recharge, RechargePayPresenter.class).getProgressViewPresenter().isShowing());
    }

    /** The manifest receiver of WeChat's refresh broadcast registers the app with the SDK. */
    @Test
    public void weChatRefreshBroadcastReachesAppRegister() throws Exception {
        // setPackage limits the receiver query to this app.
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        refresh.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must route this action to AppRegister first.
        assertEquals(AppRegister.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(refresh, 0).get(0).activityInfo.name);
        // Sends the broadcast and lets the main looper run the receiver; the test passes if
        // nothing throws.
        RuntimeEnvironment.getApplication().sendBroadcast(refresh);
        settle();
    }

    // ---------------------------------------------------------------- helpers

    private static CommodityActivity_ goods(String id) throws Exception {
        // setup() runs create, start and resume. The wait ends once the goods details have loaded,
        // so callers can click at once.
        final CommodityActivity_ goods = Robolectric.buildActivity(CommodityActivity_.class,
                CommodityActivity_.intent(RuntimeEnvironment.getApplication()).id(id).get()).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return goods.getCommodityDetailsResult() != null; }
        });
        return goods;
    }

    /**
     * Each click waits for the toast count to grow, so the next add starts only after the last one
     * answered. Each add must end in the success toast.
     */
    private static void addFromAllGoods(MainActivity_ home, int rows) throws Exception {
        home.findViewById(R.id.nav_commodity).performClick();
        waitFor(shown(home, R.id.add_to_cart, rows));
        for (int i = 0; i < rows; i++) {
            final int count = ShadowToast.shownToastCount();
            views(home, R.id.add_to_cart).get(i).performClick();
            waitFor(new Callable<Boolean>() {
                public Boolean call() { return ShadowToast.shownToastCount() > count; }
            });
            assertEquals("添加成功", toast());
        }
    }

    /** WeChat's pay answer handed to its entry screen. */
    private static void answer(int errCode) throws Exception {
        // Calls onResp directly, as the SDK would. The entry screen must finish itself, and
        // settle() lets the effects reach the waiting pay or recharge screen.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        settle();
    }

    /**
     * Fetches the presenter of the given type held for the fragment in fragment_content, so tests
     * can check its progress overlay.
     */
    private static AppBasePresenter presenter(FragmentActivity activity, Class<? extends AppBasePresenter> type) {
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        return PresenterManager.get(fragment).getPresenter(type);
    }

    /**
     * A row is the parent of its checkbox; the tests click the row to toggle that checkbox.
     */
    private static View row(Activity activity, int i) {
        return (View) views(activity, R.id.checkbox).get(i).getParent();
    }

    /**
     * Checks the size first, so a list still loading yields false instead of an
     * IndexOutOfBoundsException.
     */
    private static Callable<Boolean> quantity(final Activity activity, final int i, final String n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                List<View> l = views(activity, R.id.quantity);
                return l.size() > i && ((TextView) l.get(i)).getText().toString().equals(n);
            }
        };
    }

    /** The first row shows the stand-in's count, and its tick is gone as the list was reloaded. */
    private static Callable<Boolean> reloaded(final Activity activity, final String n) {
        final Callable<Boolean> quantity = quantity(activity, 0, n);
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return quantity.call() && !((CheckBox) views(activity, R.id.checkbox).get(0)).isChecked();
            }
        };
    }

    /**
     * Searches the whole window from its decor view.
     */
    private static Callable<Boolean> badge(Activity activity, String n) {
        return badge(activity.getWindow().getDecorView(), n);
    }

    private static Callable<Boolean> badge(View root, final String n) {
        // The badge view is found once, when the condition is built, so it must already exist
        // under root.
        final TextView badge = (TextView) root.findViewById(R.id.cart_quantity);
        return new Callable<Boolean>() {
            public Boolean call() { return badge.isShown() && badge.getText().toString().equals(n); }
        };
    }

    private static Callable<Boolean> shown(final Activity activity, final int id, final int count) {
        return new Callable<Boolean>() {
            // Matches at least count views, not exactly count.
            public Boolean call() { return views(activity, id).size() >= count; }
        };
    }

    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            // toast() may have nothing yet; calling equals on text keeps a null from throwing.
            public Boolean call() { return text.equals(toast()); }
        };
    }

    /** Lets the main looper run its posted work and a few frames. */
    private static void settle() {
        // Advances the paused main looper's clock by 100 ms and runs the tasks that fall due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Gathers matches in depth-first order, so index 0 is the first in layout order.
     */
    private static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void find(View view, int id, List<View> found) {
        // isShown() is false if this view or any ancestor is not visible, so whole hidden
        // subtrees, such as other tabs, are skipped.
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
