/*
 * Robolectric tests that drive the browsing screens and check them against the inherited shop's
 * records, such as shop.period(n).qCode. The screens load asynchronously, so each step waits with
 * waitFor or waitForText before asserting. Private helpers find on-screen views by id through a
 * recursive search of the decor view that skips hidden subtrees. They also read the goods list
 * from the adapter's backing list and check that a reloaded first page is sorted.
 */
package com.norbeto.yungou;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.model.bean.Commodity;
import com.norbeto.yungou.ui.activity.AnnounceActivity_;
import com.norbeto.yungou.ui.activity.CommodityActivity_;
import com.norbeto.yungou.ui.activity.MainActivity_;
import com.norbeto.yungou.ui.activity.MainShowActivity_;
import com.norbeto.yungou.ui.activity.ShowDetailsActivity_;
import com.norbeto.yungou.ui.activity.TimeLimitActivity_;
import com.norbeto.yungou.widget.IndicatePager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: home banner and zones, all goods, newest announced, time-limit, shows, goods and draw details. */
@Config(qualifiers = "w360dp-h1200dp")
public class BrowseJobsTest extends ShopHost {

    @Test
    public void homeBannerRollsAndTheZonesListTheirGoodsAndOpenThem() throws Exception {
        MainActivity_ home = start(MainActivity_.class);
        // The banner's inner ViewPager gets its adapter only after the banner data arrives.
        final ViewPager banner = ((IndicatePager) home.findViewById(R.id.main_images)).getViewPager();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null;
            }
        });
        // Three indicator children, one for each banner image.
        assertEquals(3, ((IndicatePager) home.findViewById(R.id.main_images)).getIndicateView().getChildCount());
        final int first = banner.getCurrentItem();
        // Waits for the banner to advance one page by itself, which shows that it rolls without
        // touch input.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getCurrentItem() == first + 1;
            }
        });

        waitForText(home, "罗技无线鼠标");
        assertEquals("10%", ((TextView) row(home, "罗技无线鼠标").findViewById(R.id.progress_text)).getText().toString());
        // Each zone page loads its own goods when selected.
        ViewPager zones = (ViewPager) home.findViewById(R.id.view_pager);
        zones.setCurrentItem(1);
        waitForText(home, "电动牙刷");
        assertTrue(texts(home).containsAll(Arrays.asList("三元区", "机械键盘", "总需人数20", "参与人数0", "0%")));
        zones.setCurrentItem(2);
        waitForText(home, "智能手机");
        assertTrue(texts(home).contains("平板电脑"));
        row(home, "智能手机").performClick();
        CommodityActivity_ goods = next(home, CommodityActivity_.class);
        waitForText(goods, "智能手机");
        assertTrue(texts(goods).containsAll(Arrays.asList("第1期", "￥5", "100")));
    }

    @Test
    public void allGoodsLoadsMoreRefreshesSortsAndOpensARow() throws Exception {
        MainActivity_ home = start(MainActivity_.class);
        home.findViewById(R.id.nav_commodity).performClick();
        // The sort bar appears only after the goods tab has been opened.
        waitForView(home, R.id.newest);
        final RecyclerView list = (RecyclerView) waitForView(home, R.id.recycler_view);
        // The first page holds 20 goods.
        waitForSize(list, 20);
        final List<String> newest = titles(list);
        assertTrue(texts(home).containsAll(Arrays.asList("全部商品", newest.get(0), "第2期")));
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        // Invokes the scroll and idle callbacks directly after scrolling to the end, which makes
        // the list request its next page.
        list.onScrolled(0, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page brings the total to 23 and leaves the list in END, meaning there is no
        // further page.
        waitForSize(list, 23);
        assertEquals(WrapRecyclerView.State.END, ((WrapRecyclerView) list).getState());

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) waitForView(home, R.id.refresh_layout);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field; calling onRefresh reloads the first page.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitForSize(list, 20);

        // Price sorts ascending on the first tap and descending on the second. Popularity starts
        // descending and flips to ascending.
        home.findViewById(R.id.price).performClick();
        waitForOrder(list, true, 1);
        assertTrue(((CheckBox) ((ViewGroup) home.findViewById(R.id.price)).getChildAt(0)).isChecked());
        assertFalse(((CheckBox) ((ViewGroup) home.findViewById(R.id.newest)).getChildAt(0)).isChecked());
        home.findViewById(R.id.price).performClick();
        waitForOrder(list, true, -1);
        home.findViewById(R.id.popularity).performClick();
        waitForOrder(list, false, -1);
        home.findViewById(R.id.popularity).performClick();
        waitForOrder(list, false, 1);
        // Newest restores the original order of the first page.
        home.findViewById(R.id.newest).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).equals(newest);
            }
        });
        row(home, newest.get(0)).performClick();
        CommodityActivity_ goods = next(home, CommodityActivity_.class);
        waitForText(goods, newest.get(0));
    }

    @Test
    public void newestAnnouncedListsTheWinnersAndOpensTheDrawResultWithItsCalculation() throws Exception {
        MainActivity_ home = start(MainActivity_.class);
        home.findViewById(R.id.nav_announced).performClick();
        waitForText(home, "智能手表");
        List<String> texts = texts(home);
        assertTrue(texts.containsAll(Arrays.asList("获奖者：演示用户", "获奖者：小明", "本期参与：20人次")));
        // The lucky code is the second text after the title in the row's text order.
        assertEquals("幸运码：" + shop.period(18).qCode, texts.get(texts.indexOf("智能手表") + 2));

        row(home, "智能手表").performClick();
        AnnounceActivity_ draw = next(home, AnnounceActivity_.class);
        waitForText(draw, "智能手表");
        assertTrue(texts(draw).containsAll(Arrays.asList("第1期", "￥100.00", "幸运闪购码：" + shop.period(18).qCode,
                "总共闪购20人次", "第2期 正在进行中......", "参与云购记录（1）", "图文详情", "晒单评论")));
        // The calculation dialog's message begins with the rule and ends with the final result,
        // which must equal the period's code.
        draw.findViewById(R.id.check_result).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.startsWith("计算规则："));
        assertTrue(message.endsWith("最终结果：" + shop.period(18).qCode));
    }

    @Test
    public void drawResultOpensTheNextPeriodWhoseDetailsTabsShowTheHtmlAndTheShows() throws Exception {
        // Opens the draw result for period id 18 directly, without going through the list.
        AnnounceActivity_ draw = Robolectric.buildActivity(AnnounceActivity_.class,
                AnnounceActivity_.intent(RuntimeEnvironment.getApplication()).id("18").get()).setup().get();
        waitForText(draw, "第2期 正在进行中......");
        draw.findViewById(R.id.new_expect).performClick();
        final CommodityActivity_ goods = next(draw, CommodityActivity_.class);
        // The next period of period 18 has id 29.
        assertEquals("29", goods.getIntent().getStringExtra("id"));
        waitForText(goods, "智能手表");
        assertTrue(texts(goods).containsAll(Arrays.asList("第2期", "￥5", "参与云购记录（0）", "图文详情", "晒单评论")));
        // The new period starts with 0 paid, 20 needed and 20 remaining.
        assertEquals(Arrays.asList("0", "20", "20"), Arrays.asList(text(goods, R.id.has_pay), text(goods, R.id.total_need),
                text(goods, R.id.surplus)));
        WebView web = (WebView) waitForView(goods, R.id.web_view);
        // The details tab loads the goods' HTML into the WebView, and no show text is present yet.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<p>智能手表</p>"));
        assertFalse(texts(goods).contains("手表很漂亮"));

        ((TabLayout) goods.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab lists the shows and hides the WebView.
        waitForText(goods, "手表很漂亮");
        assertFalse(web.isShown());
        ((TabLayout) goods.findViewById(R.id.tab_layout)).getTabAt(0).select();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !texts(goods).contains("手表很漂亮");
            }
        });
    }

    @Test
    public void timeLimitTabsCountDownShowTheRuleAndOpenByDeadline() throws Exception {
        MainActivity_ home = start(MainActivity_.class);
        home.findViewById(R.id.time_limit).performClick();
        TimeLimitActivity_ limit = next(home, TimeLimitActivity_.class);
        waitForText(limit, "限时揭晓·电影票两张");
        final TextView countdown = (TextView) row(limit, "限时揭晓·电影票两张").findViewById(R.id.time);
        final String before = countdown.getText().toString();
        // The countdown is formatted as HH:MM:SS.
        assertTrue(before, before.matches("揭晓倒计时：\\d\\d:\\d\\d:\\d\\d"));
        // Waits for the text to change, which shows that the countdown ticks.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !countdown.getText().toString().equals(before);
            }
        });
        row(limit, "限时揭晓·电影票两张").performClick();
        // A running item opens the goods details, and only the intent is checked.
        assertEquals(CommodityActivity_.class.getName(), shadowOf(limit).getNextStartedActivity().getComponent().getClassName());

        ViewPager tabs = (ViewPager) waitForView(limit, R.id.view_pager);
        tabs.setCurrentItem(1);
        waitForText(limit, "限时揭晓·咖啡券");
        tabs.setCurrentItem(2);
        waitForText(limit, "限时揭晓·零食礼包");
        // The third tab holds announced items, and tapping one opens its draw result.
        assertTrue(texts(limit).contains("已揭晓"));
        row(limit, "限时揭晓·零食礼包").performClick();
        AnnounceActivity_ draw = next(limit, AnnounceActivity_.class);
        waitForText(draw, "幸运闪购码：" + shop.period(24).qCode);

        ((Toolbar) limit.findViewById(R.id.id_toolbar)).getMenu().performIdentifierAction(R.id.menu_rule, 0);
        // The rule menu shows a dialog with the time-limit rule.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("限时揭晓规则："));
    }

    @Test
    public void everyonesShowsOpenAShowWhoseRepliesTakeANewOne() throws Exception {
        loginDemo();
        MainActivity_ home = start(MainActivity_.class);
        home.findViewById(R.id.show).performClick();
        MainShowActivity_ shows = next(home, MainShowActivity_.class);
        waitForText(shows, "移动硬盘到手");
        assertTrue(texts(shows).containsAll(Arrays.asList("手表很漂亮", "插座收到了，质量很好", "速度很快，发货也快，感谢一元云购！")));
        row(shows, "移动硬盘到手").performClick();
        ShowDetailsActivity_ show = next(shows, ShowDetailsActivity_.class);
        waitForText(show, "羡慕，我也要中！");
        assertTrue(texts(show).containsAll(Arrays.asList("1TB移动硬盘", "第1期", "幸运获得者：幸运星", "总共闪购：20次",
                "幸运闪购码：" + shop.period(10).qCode, "小明")));
        // This show has two images.
        assertEquals(2, ((IndicatePager) show.findViewById(R.id.show_images)).getIndicateView().getChildCount());

        show.findViewById(R.id.send).performClick();
        // An empty reply is rejected at once, before any request, so no wait is needed.
        assertEquals("请输入回复内容", toast());
        final EditText reply = (EditText) show.findViewById(R.id.reply);
        reply.setText("恭喜恭喜");
        show.findViewById(R.id.send).performClick();
        // A successful reply shows a toast and clears the field.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "回复成功".equals(toast()) && reply.getText().length() == 0;
            }
        });
        waitForText(show, "恭喜恭喜");
        assertTrue(texts(show).containsAll(Arrays.asList("羡慕，我也要中！", "演示用户")));
    }

    /**
     * Waits until a visible view with the id exists, then searches again to return it.
     */
    private static View waitForView(final Activity activity, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(activity.getWindow().getDecorView(), id) != null;
            }
        });
        return shown(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static List<Commodity> goods(RecyclerView list) {
        List<Commodity> l = ((BaseRecyclerAdapter<Commodity>) list.getAdapter()).getList();
        // A null adapter list becomes empty, so the size checks and loops before the first load
        // cannot throw.
        return l == null ? new ArrayList<Commodity>() : l;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> t = new ArrayList<>();
        for (Commodity c : goods(list)) t.add(c.getTitle());
        return t;
    }

    private static void waitForSize(final RecyclerView list, final int size) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return goods(list).size() == size;
            }
        });
    }

    /** Waits until the first page is reloaded, ordered by price (period value) or popularity (joined), up or down. */
    private static void waitForOrder(final RecyclerView list, final boolean price, final int dir) throws Exception {
        // Records the titles first, so the wait passes only once the list has changed and never on
        // the old page.
        final List<String> before = titles(list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                List<Commodity> l = goods(list);
                for (int i = 1; i < l.size(); i++)
                    if (Integer.signum(key(l.get(i), price) - key(l.get(i - 1), price)) == -dir) return false;
                return l.size() == 20 && !titles(list).equals(before);
            }
        });
    }

    private static int key(Commodity c, boolean price) {
        // The price key is unit price times total needed, so 5 and 20 give 100; the popularity key
        // is the joined count.
        return price ? Integer.parseInt(c.getYunjiage()) * Integer.parseInt(c.getZongrenshu()) : Integer.parseInt(c.getCanyurenshu());
    }

    private static View shown(View view, int id) {
        // A hidden view returns null for its whole subtree, so only matches that are on screen are
        // found.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = shown(((ViewGroup) view).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }
}
