// Stand-in for the shop's server (shop.example / mall.example): the seed data it starts with.
// A test double kept in stubs/; it is not the real shop server.
package shop;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Users: 1 demo 13800000000/123456 演示用户 (balance 100.00), 2 小明 13800000001/123456 (invited by 1),
 * 3 幸运星 13800000002/123456. Goods 1-21 are the zones (1-8 ￥1, 9-15 ￥3, 16-21 ￥5), each with period id = goods id;
 * goods 22-24 are time-limited (deadline today 23:59:59, tomorrow 20:00:00, yesterday 20:00:00).
 * Announced: periods 2, 4, 7, 10, 18 (sold out; next periods 25-29 opened) and 24 (deadline passed).
 */
final class Seed {
    private Seed() {}

    static void fill(Shop s) {
        long now = s.now(), day = Shop.DAY, hour = 3600000L;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();

        Shop.User demo = s.addUser("13800000000", "123456", "演示用户", 0, now - 30 * day);
        demo.qianming = "一元也能中大奖";
        demo.score = 200; demo.jingyan = 100;
        Shop.User friend = s.addUser("13800000001", "123456", "小明", demo.uid, now - 10 * day);
        Shop.User lucky = s.addUser("13800000002", "123456", "幸运星", 0, now - 20 * day);
        s.colours.put("/uploads/avatar/default.png", 0xB0B0B0);

        Object[][] zones = {
            {1, 10, "小米手环"}, {1, 10, "公牛插座"}, {1, 20, "罗技无线鼠标"}, {1, 20, "10000毫安充电宝"},
            {1, 50, "蓝牙耳机"}, {1, 30, "不锈钢保温杯"}, {1, 10, "自动折叠雨伞"}, {1, 100, "64G U盘"},
            {3, 10, "电动牙刷"}, {3, 20, "1TB移动硬盘"}, {3, 10, "机械键盘"}, {3, 20, "智能音箱"},
            {3, 10, "电饭煲"}, {3, 20, "负离子吹风机"}, {3, 10, "护眼台灯"},
            {5, 100, "智能手机"}, {5, 50, "平板电脑"}, {5, 20, "智能手表"}, {5, 20, "数码相机"},
            {5, 10, "头戴式耳机"}, {5, 20, "扫地机器人"},
        };
        long t0 = now - 7 * day;
        for (int i = 0; i < zones.length; i++)
            s.addGoods((String) zones[i][2], (Integer) zones[i][0], (Integer) zones[i][1], 100, 0, t0 + i * Shop.MIN);
        s.addGoods("限时揭晓·电影票两张", 1, 10, 1, today + day - 1000, t0 + 30 * Shop.MIN);
        s.addGoods("限时揭晓·咖啡券", 3, 10, 1, today + day + 20 * hour, t0 + 31 * Shop.MIN);
        s.addGoods("限时揭晓·零食礼包", 1, 10, 1, today - 4 * hour, t0 + 32 * Shop.MIN);

        s.credit(demo, 12200, "充值", "微信充值", now - 6 * day);
        s.credit(friend, 5000, "充值", "微信充值", now - 6 * day);
        s.credit(lucky, 100000, "充值", "微信充值", now - 6 * day);

        buy(s, lucky, 2, 10, now - 5 * day);          // → period 25
        buy(s, demo, 4, 20, now - 4 * day);           // → 26, demo wins
        buy(s, friend, 7, 10, now - 3 * day);         // → 27, commission for demo
        buy(s, lucky, 10, 20, now - 3 * day + 2 * hour);  // → 28
        buy(s, lucky, 18, 20, now - 2 * day);         // → 29
        buy(s, lucky, 24, 3, now - 2 * day - hour);   // drawn at its deadline
        buy(s, lucky, 22, 4, now - day);
        buy(s, demo, 3, 2, now - day + hour);
        buy(s, friend, 5, 5, now - 20 * hour);
        s.checkDeadlines();

        show(s, lucky, 2, "插座收到了，质量很好", "第一次中奖，没想到真的能中，做工扎实，家里正好用得上。", now - 4 * day);
        Shop.Show sh = show(s, lucky, 10, "移动硬盘到手", "速度很快，发货也快，感谢一元云购！", now - 2 * day + hour);
        show(s, lucky, 18, "手表很漂亮", "戴上很合适，续航也不错，继续参与！", now - day);
        Shop.Reply r = new Shop.Reply();
        r.id = s.next("reply"); r.uid = friend.uid; r.content = "羡慕，我也要中！"; r.time = now - day - hour;
        sh.replies.add(r);

        s.ship(4, "顺丰速运", "SF1234567890", "0.00");
        s.addExpress("顺丰速运", "SF1234567890", "卖家已发货，顺丰速运已揽件", now - 4 * day + 2 * hour);
        s.addExpress("顺丰速运", "SF1234567890", "快件已到达【上海转运中心】", now - 3 * day);
        s.addExpress("顺丰速运", "SF1234567890", "快件已签收，签收人：本人", now - 2 * day - 3 * hour);

        Shop.Address a = new Shop.Address();
        a.id = s.next("address"); a.uid = demo.uid; a.sheng = "上海市上海市浦东新区"; a.shi = ""; a.xian = "";
        a.jiedao = "张江路100号"; a.youbian = "201203"; a.shouhuoren = "演示用户"; a.mobile = "13800000000";
        s.addresses.add(a);

        String[][] slides = {{"新人注册送福分", "0xE53935"}, {"一元区天天上新", "0x1E88E5"}, {"晒单赢好礼", "0x43A047"}};
        for (int i = 0; i < slides.length; i++) {
            String path = "/uploads/slide/" + (i + 1) + ".png";
            s.colours.put(path, Integer.decode(slides[i][1]));
            s.slides.add(Shop.m("id", Shop.s(i + 1), "title", slides[i][0], "img", Shop.HOST + path, "link", ""));
        }
    }

    private static void buy(Shop s, Shop.User u, int periodId, int n, long when) {
        s.settle(u, Arrays.asList(new int[]{periodId, n}), when);
    }

    private static Shop.Show show(Shop s, Shop.User u, int periodId, String title, String content, long when) {
        Shop.Period p = s.periods.get(periodId);
        return s.addShow(u.uid, p, title, content, new java.util.ArrayList<String>(p.g.picarr), when);
    }
}
