/*
 * Robolectric tests of the account screens: balance and commission histories, withdrawal requests,
 * moving commission into the balance, buy records, won goods with their courier trail, and posting
 * a show for a prize. Each test logs in as the demo user, opens screens through the inherited
 * start() and next(), and waits for loaded texts before checking them against the shop data.
 * Amounts are in cents on the shop side and in yuan on screen. Tabbed screens are read page by
 * page through the ViewPager's adapter with pageTexts() and row().
 */
package com.norbeto.yungou;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norbeto.yungou.ui.activity.AccountControlActivity_;
import com.norbeto.yungou.ui.activity.AccountDetailsActivity_;
import com.norbeto.yungou.ui.activity.AccountRechargeActivity_;
import com.norbeto.yungou.ui.activity.AddShowActivity_;
import com.norbeto.yungou.ui.activity.AnnounceActivity_;
import com.norbeto.yungou.ui.activity.BuyRecordActivity_;
import com.norbeto.yungou.ui.activity.CommissionDetailsActivity_;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.ui.activity.ExpressActivity_;
import com.norbeto.yungou.ui.activity.MainActivity_;
import com.norbeto.yungou.ui.activity.MainShowActivity_;
import com.norbeto.yungou.ui.activity.ObtainedCommodityActivity_;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.activity.ShowActivity_;
import com.norbeto.yungou.ui.activity.WithdrawRecordActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets lists lay out more rows at once.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class MoneyJobsTest extends ShopHost {

    @Test
    public void accountHubShowsBalanceMovementsAndCommissions() throws Exception {
        loginDemo();
        final MainActivity_ main = start(MainActivity_.class);
        main.findViewById(R.id.nav_my).performClick();
        // The my tab builds its views after the click, so the wait ends once the account button
        // exists.
        waitFor(() -> main.findViewById(R.id.account_control) != null);
        main.findViewById(R.id.account_control).performClick();
        AccountControlActivity_ hub = next(main, AccountControlActivity_.class);
        assertTrue(texts(hub).containsAll(Arrays.asList("账户明细", "佣金明细", "申请提现", "账户充值", "提现记录")));
        hub.findViewById(R.id.account_details).performClick();
        final AccountDetailsActivity_ details = next(hub, AccountDetailsActivity_.class);
        // This amount appears only once the history has loaded.
        waitForText(details, "+122.00");
        List<String> shown = texts(details);
        assertTrue(shown.contains("可用余额为：100.00元"));
        assertTrue(shown.contains("云购 10000毫安充电宝（第1期）20人次"));
        assertTrue(shown.contains("-20.00"));
        assertTrue(shown.contains("微信充值"));
        details.findViewById(R.id.recharge).performClick();
        assertEquals(RechargeActivity_.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        hub.findViewById(R.id.commission_detail).performClick();
        final CommissionDetailsActivity_ commissions = next(hub, CommissionDetailsActivity_.class);
        waitForText(commissions, "佣金：0.60元");
        shown = texts(commissions);
        // Each figure is the text right after its label. Commissions of 0.60 and 0.30 add up to
        // 0.90 earned; with none used, 0.90 is available.
        assertEquals("0.90元", shown.get(shown.indexOf("累计收入") + 1));
        assertEquals("0.00元", shown.get(shown.indexOf("已使用") + 1));
        assertEquals("0.90元", shown.get(shown.indexOf("可用佣金") + 1));
        assertTrue(shown.contains("好友小明云购 自动折叠雨伞"));
        assertTrue(shown.contains("闪购金额：10.00元"));
        assertTrue(shown.contains("佣金：0.30元"));
    }

    @Test
    public void withdrawApplicationIsCheckedRecordedAndListed() throws Exception {
        loginDemo();
        AccountControlActivity_ hub = start(AccountControlActivity_.class);
        hub.findViewById(R.id.withdraw_apply).performClick();
        AccountRechargeActivity_ apply = next(hub, AccountRechargeActivity_.class);
        // The apply screen shows the 0.90 commission available.
        waitForText(apply, "当前可充值余额：0.90元");
        int[] fields = {R.id.money, R.id.name, R.id.bank_name, R.id.bank_shop, R.id.bank_account, R.id.phone};
        String[] refusals = {"请输入提现金额", "请输入开户人姓名", "请输入银行名称", "请输入开户行", "请输入银行账户", "请输入联系电话"};
        String[] values = {"0.50", "演示用户", "招商银行", "张江支行", "6225880012345678", "13800000000"};
        // Each submit is refused for the first empty field, in the order of fields, and then that
        // field is filled. After the sixth fill the form is complete.
        for (int i = 0; i < fields.length; i++) {
            apply.findViewById(R.id.submit).performClick();
            assertEquals(refusals[i], toast());
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        // The day is taken before submitting and again after, so a run that crosses midnight still
        // matches.
        String day = new SimpleDateFormat("MM-dd").format(new Date());
        apply.findViewById(R.id.submit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("提交成功，请耐心等待审核", toast());

        hub.findViewById(R.id.withdraw_record).performClick();
        final WithdrawRecordActivity_ records = next(hub, WithdrawRecordActivity_.class);
        waitForText(records, "等待审核");
        List<String> shown = texts(records);
        assertTrue(shown.toString(), shown.contains("-0.50 手续费：0.00元"));
        assertTrue(shown.contains("银行账户信息-6225880012345678"));
        // The record shows the day right before the amount and the year two texts before it.
        String shownDay = shown.get(shown.indexOf("-0.50 手续费：0.00元") - 1);
        assertTrue(shownDay.equals(day) || shownDay.equals(new SimpleDateFormat("MM-dd").format(new Date())));
        assertTrue(shown.get(shown.indexOf("-0.50 手续费：0.00元") - 2).matches("20\\d\\d"));

        hub.findViewById(R.id.commission_detail).performClick();
        CommissionDetailsActivity_ commissions = next(hub, CommissionDetailsActivity_.class);
        waitForText(commissions, "申请提现");
        shown = texts(commissions);
        // 0.90 less the 0.50 withdrawal leaves 0.40.
        assertEquals("0.40元", shown.get(shown.indexOf("可用佣金") + 1));
    }

    @Test
    public void commissionMovesIntoTheBalance() throws Exception {
        loginDemo();
        AccountControlActivity_ hub = start(AccountControlActivity_.class);
        hub.findViewById(R.id.withdraw_apply).performClick();
        AccountRechargeActivity_ apply = next(hub, AccountRechargeActivity_.class);
        waitForText(apply, "当前可充值余额：0.90元");
        // Page 1 of the apply screen holds the transfer form.
        find(apply.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        apply.findViewById(R.id.recharge).performClick();
        assertEquals("请输入充值金额", toast());
        ((EditText) apply.findViewById(R.id.recharge_money)).setText("0.40");
        apply.findViewById(R.id.recharge).performClick();
        waitFor(apply::isFinishing);
        assertEquals("充值成功", toast());
        // 0.40 yuan is 40 cents, added to 10000.
        assertEquals(10040, shop.user(1).money);
        hub.findViewById(R.id.withdraw_apply).performClick();
        // Available commission is now 0.90 − 0.40 = 0.50. The controller is kept so the screen can
        // be recreated.
        ActivityController<AccountRechargeActivity_> again = nextController(hub, AccountRechargeActivity_.class);
        waitForText(again.get(), "当前可充值余额：0.50元");
        // turning the phone rebuilds the screen; its tab pages show again
        again.recreate();
        waitForText(again.get(), "当前可充值余额：0.50元");
    }

    @Test
    public void buyRecordTabsFilterAndOpenTheGoodsOrTheDraw() throws Exception {
        loginDemo();
        BuyRecordActivity_ records = start(BuyRecordActivity_.class);
        ViewPager pager = find(records.getWindow().getDecorView(), ViewPager.class);
        // The pages are all, running and drawn; each is read once it shows 已加载全部.
        List<String> all = pageTexts(pager, 0, "已加载全部");
        assertTrue(all.contains("【第1期】罗技无线鼠标"));
        assertTrue(all.contains("【第1期】10000毫安充电宝"));
        pager.setCurrentItem(1);
        List<String> open = pageTexts(pager, 1, "已加载全部");
        assertTrue(open.contains("本期参与：2人次"));
        assertTrue(open.contains("我的闪购码：10000001,10000002"));
        assertTrue(open.contains("进行中..."));
        assertFalse(open.contains("【第1期】10000毫安充电宝"));
        row(pager, 1, "【第1期】罗技无线鼠标").performClick();
        Intent goods = shadowOf(records).getNextStartedActivity();
        assertEquals(CommodityActivity_.class.getName(), goods.getComponent().getClassName());
        // A running record opens the goods screen for goods 3.
        assertEquals("3", goods.getStringExtra("id"));
        pager.setCurrentItem(2);
        List<String> drawn = pageTexts(pager, 2, "已加载全部");
        // The winner's lucky code comes from period 4 in the shop data.
        assertTrue(drawn.contains("获得者：演示用户  幸运编号" + shop.period(4).qCode));
        assertFalse(drawn.contains("【第1期】罗技无线鼠标"));
        row(pager, 2, "【第1期】10000毫安充电宝").performClick();
        Intent draw = shadowOf(records).getNextStartedActivity();
        assertEquals(AnnounceActivity_.class.getName(), draw.getComponent().getClassName());
        // A drawn record opens the draw result for period 4.
        assertEquals("4", draw.getStringExtra("id"));
    }

    @Test
    public void wonGoodsShowTheirExpressTrail() throws Exception {
        loginDemo();
        ObtainedCommodityActivity_ won = start(ObtainedCommodityActivity_.class);
        waitForText(won, "查看物流");
        List<String> shown = texts(won);
        assertTrue(shown.contains("10000毫安充电宝"));
        assertTrue(shown.contains("【第1期】本期参与：20人次"));
        assertTrue(shown.contains("共1件商品 合计：￥20.00(含运费：￥0.00)"));
        won.findViewById(R.id.check_logistics).performClick();
        ExpressActivity_ express = next(won, ExpressActivity_.class);
        waitForText(express, "快件已签收，签收人：本人");
        shown = texts(express);
        // The trail is listed newest first, so signed comes before shipped.
        assertTrue(shown.indexOf("快件已签收，签收人：本人") < shown.indexOf("卖家已发货，顺丰速运已揽件"));
        assertTrue(shown.contains("快件已到达【上海转运中心】"));
    }

    @Test
    public void aShowIsPostedForAWonPrize() throws Exception {
        loginDemo();
        ShowActivity_ shows = start(ShowActivity_.class);
        ViewPager pager = find(shows.getWindow().getDecorView(), ViewPager.class);
        // Tab 0 holds the user's shows and starts with only the empty text; tab 1 lists won prizes
        // not yet shown.
        assertTrue(pageTexts(pager, 0, "暂无数据").size() == 1);
        pager.setCurrentItem(1);
        assertTrue(pageTexts(pager, 1, "已加载全部").contains("本期参与：20人次"));
        row(pager, 1, "【第1期】10000毫安充电宝").performClick();
        AddShowActivity_ add = next(shows, AddShowActivity_.class);

        // Save checks the title, then the content, then the pictures, and toasts about the first
        // one missing.
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入标题", toast());
        ((EditText) add.findViewById(R.id.title)).setText("充电宝到手");
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入内容", toast());
        ((EditText) add.findViewById(R.id.content)).setText("容量足，出差必备。");
        add.findViewById(R.id.save).performClick();
        assertEquals("请选择图片", toast());
        // Each picture goes through the chooser dialog's photo option, which starts an
        // ACTION_PICK. The result hands back a file Uri to a generated JPEG.
        for (int i = 0; i < 3; i++) {
            add.findViewById(R.id.add_image).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
            Intent pick = shadowOf(add).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("p" + i))));
        }
        RecyclerView images = add.findViewById(R.id.image_layout);
        assertEquals(3, images.getAdapter().getItemCount());
        // A fourth picture is refused once three are held.
        add.findViewById(R.id.add_image).performClick();
        assertEquals("最多添加3张图片", toast());

        add.findViewById(R.id.save).performClick();
        waitFor(add::isFinishing);
        // After saving, tab 0 lists the new show with its three pictures, tab 1 no longer offers
        // the prize, and the all-shows screen lists it too.
        List<String> mine = pageTexts(pager, 0, "充电宝到手");
        assertTrue(mine.contains("容量足，出差必备。"));
        RecyclerView photos = find(row(pager, 0, "充电宝到手"), RecyclerView.class);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertTrue(pageTexts(pager, 1, "暂无数据").size() == 1);
        final MainShowActivity_ everyone = start(MainShowActivity_.class);
        waitForText(everyone, "充电宝到手");
    }

    /** Waits until the pager's page shows the text, then gives its texts. */
    private static List<String> pageTexts(final ViewPager pager, final int page, final String text) throws Exception {
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // collect() appends, so the list is cleared on each poll to hold one snapshot.
                texts.clear();
                // Reads the view of the fragment the adapter returns for that page.
                collect(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView(), texts);
                return texts.contains(text);
            }
        });
        return texts;
    }

    /** The list row of the pager's page that shows the text. */
    private static View row(ViewPager pager, int page, String text) {
        return row(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView(), text);
    }

    private File jpeg(String name) throws Exception {
        // Writes a real 40 by 30 RGB JPEG into the cache dir, so the picked Uri points at a
        // readable file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first search that returns the first view of the type, the root included, or null
        // if none matches. Unlike views(), it does not skip hidden views.
        if (type.isInstance(view)) return (V) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V v = find(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }
}
