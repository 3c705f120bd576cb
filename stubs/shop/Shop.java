// Stand-in for the shop's server (shop.example / mall.example): the state and the rules.
// A test double kept in stubs/; it is not the real shop server.
package shop;

import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

public class Shop {
    public static final String HOST = "http://shop.example";
    public static final String AVATAR = HOST + "/uploads/avatar/default.png";
    static final long MIN = 60000L, DAY = 86400000L, CODE_TTL = 10 * MIN;

    public static class User {
        public int uid, score, jingyan, inviter;
        public String mobile, password = "", username = "", qianming = "", img = AVATAR, mobilecode = "0";
        public boolean active;
        public long money, time;
    }
    static class AuthCode { String code; long expires; boolean verified; long verifiedAt; }
    public static class Goods {
        public int sid, yunjiage, zongrenshu, maxPeriods, periods;
        public String title, thumb, content;
        public List<String> picarr = new ArrayList<String>();
        public long deadline;
    }
    public static class Period {
        public int id, qishu, sold, qUid;
        public Goods g;
        public boolean open = true;
        public long created, xsjx, qEnd;
        public String qCode = "";
    }
    public static class Purchase { public int id, uid, n; public Period p; public long cents, time; public List<Integer> codes = new ArrayList<Integer>(); }
    public static class Win { public Period p; public int uid; public String company, companyCode, companyMoney = "0.00"; }
    public static class Show { public int id, uid, zhan; public Period p; public String title, content; public List<String> photos; public long time; public List<Reply> replies = new ArrayList<Reply>(); }
    static class Reply { int id, uid; String content; long time; }
    static class Address { int id, uid; String sheng, shi, xian, jiedao, youbian, shouhuoren, mobile; }
    static class Ledger { int uid; String type, content; long cents, time; }
    static class Comm { int uid, fromUid; String content; long yg, cents, time; }
    public static class Withdraw { public int id, uid; public long cents, time; public String procefees = "0.00", auditstatus = "0", name, bank, subbank, banknumber, phone; }
    static class Express { String company, code, context; long time; }
    static class Checkout { String token; int uid; List<int[]> lines; long total; boolean paid; }
    public static class PayOrder { public String code, kind, token; public int uid; public long cents; public boolean paid; }

    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final List<Goods> goods = new ArrayList<Goods>();
    final Map<Integer, Period> periods = new LinkedHashMap<Integer, Period>();
    final Map<Integer, LinkedHashMap<Integer, Integer>> carts = new HashMap<Integer, LinkedHashMap<Integer, Integer>>();
    final Map<String, Checkout> checkouts = new HashMap<String, Checkout>();
    final Map<String, PayOrder> orders = new LinkedHashMap<String, PayOrder>();
    final List<Purchase> purchases = new ArrayList<Purchase>();
    final List<Win> wins = new ArrayList<Win>();
    final List<Show> shows = new ArrayList<Show>();
    final List<Address> addresses = new ArrayList<Address>();
    final List<Ledger> ledger = new ArrayList<Ledger>();
    final List<Comm> comms = new ArrayList<Comm>();
    final List<Withdraw> withdraws = new ArrayList<Withdraw>();
    final List<Express> express = new ArrayList<Express>();
    final List<Map<String, Object>> slides = new ArrayList<Map<String, Object>>();
    final Map<String, AuthCode> codes = new HashMap<String, AuthCode>();
    final Map<String, String> lastCodes = new HashMap<String, String>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, Integer> colours = new HashMap<String, Integer>();
    final Map<String, Integer> seq = new HashMap<String, Integer>();
    final Random rnd = new Random();

    public Shop() { Seed.fill(this); }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code "sent" to this mobile (register or reset), or null. */
    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }
    /** Marks the win of a period shipped; events added with addExpress. */
    public synchronized void ship(int periodId, String company, String code, String fee) {
        for (Win w : wins) if (w.p.id == periodId) { w.company = company; w.companyCode = code; w.companyMoney = fee; }
    }
    public synchronized User user(int uid) { return users.get(uid); }
    public synchronized Period period(int id) { return periods.get(id); }
    public synchronized List<PayOrder> orders() { return new ArrayList<PayOrder>(orders.values()); }

    // ---------------------------------------------------------------- dispatch

    public synchronized Map<String, Object> handle(String route, List<String> a, Map<String, String> p, byte[] file, String fileName) {
        checkDeadlines();
        User u = null;
        if (route.startsWith("wap/cart") || route.startsWith("wap/member") || route.equals("wap/home/sendshaidan")) {
            u = users.get(toInt(p.get("uid")));
            if (u == null || !u.active) return res(10007, "请先登录");
        }
        String arg = a.isEmpty() ? null : a.get(0);
        switch (route) {
            case "wap/user/getcode": return getcode(p.get("mobile"));
            case "wap/user/mobilecheck": return mobilecheck(p.get("uid"), p.get("code"));
            case "wap/user/register": return register(p.get("uid"), p.get("password"));
            case "wap/user/login": return login(p.get("username"), p.get("password"));
            case "wap/finduser/findpassword": return findpassword(p.get("name"));
            case "wap/finduser/findusercode": return findusercode(p.get("name"), p.get("code"));
            case "wap/finduser/resetpassword": return resetpassword(p.get("name"), p.get("userpassword"));
            case "mobile/ajax/slides": { Map<String, Object> r = ok(""); r.put("listItems", new ArrayList<Object>(slides)); return r; }
            case "wap/home": return home(p.get("yunjiage"));
            case "wap/home/goodslist": return goodslist(p.get("select"), a);
            case "wap/home/lottery": return lottery(a);
            case "wap/home/goods": return goodsDetail(toInt(arg));
            case "wap/home/dataserver": return dataserver(toInt(arg));
            case "wap/home/autolottery": return autolottery();
            case "wap/home/singlelist": return paged(showList(0), a);
            case "wap/home/shaidandetail": return showDetail(toInt(arg));
            case "wap/home/sendshaidan": return reply(u, toInt(arg), p.get("sdhf_content"));
            case "wap/cart/cartnumber": return data("", s(cartLines(u).size()));
            case "wap/cart/cartlist": { List<Object> l = cartLines(u); return list(l, l.size()); }
            case "wap/cart/delcart": return delcart(u, p.get("shopid"));
            case "wap/cart/addcart": return addcart(u, toInt(p.get("shopid")), p.get("num"));
            case "wap/cart/pay": return checkout(u, p.get("shopid"), p.get("num"));
            case "wap/cart/paysubmit": return paysubmit(u, p.get("cookies"));
            case "wap/cart/addmoney": return addmoney(u, p.get("money"));
            case "wap/member": return data("", userCenter(u));
            case "wap/member/userphotoinsert": return avatar(u, file, fileName);
            case "wap/member/usermodify": return usermodify(u, p.get("username"), p.get("qianming"));
            case "wap/member/address": return addressList(u);
            case "wap/member/useraddress": return saveAddress(u, null, p);
            case "wap/member/updateddress": return saveAddress(u, arg, p);
            case "wap/member/deladdress": return delAddress(u, toInt(arg));
            case "wap/member/userbuylist": return buyList(u, p.get("istype"), a);
            case "wap/member/orderlist": return orderList(u, a);
            case "wap/member/getexpress": return getexpress(p.get("company"), p.get("company_code"));
            case "wap/member/singphotoup": return photoUp(file, fileName);
            case "wap/member/singleinsert": return addShow(u, toInt(arg), p.get("title"), p.get("content"), p.get("fileurl_tmp"));
            case "wap/member/singlelist": return paged(showList(u.uid), a);
            case "wap/member/singlerecord": return notShown(u, a);
            case "wap/member/getinvitefriends": return data("", m("url", HOST + "/?/wap/user/register/" + u.uid));
            case "wap/member/invitefriends": return invited(u, a);
            case "wap/member/commissions": return commissions(u, a);
            case "wap/member/cashout": return cashout(u, p.get("txtCZMoney"));
            case "wap/member/cashoutbank": return cashoutbank(u, p);
            case "wap/member/record": return withdrawList(u);
            case "wap/member/userbalance": return balance(u);
            default: return res(0, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- account

    Map<String, Object> getcode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return res(0, "请输入正确的手机号");
        User u = byMobile(mobile);
        if (u != null && u.active) return res(0, "该手机号已注册");
        if (u == null) { u = addUser(mobile, "", "", 0, now()); u.active = false; u.mobilecode = "0"; }
        sendCode("reg", mobile);
        return data("验证码已发送", m("uid", s(u.uid)));
    }

    Map<String, Object> mobilecheck(String uid, String code) {
        User u = users.get(toInt(uid));
        if (u == null) return res(0, "请先获取验证码");
        AuthCode c = codes.get("reg:" + u.mobile);
        if (c == null || code == null || !c.code.equals(code) || now() > c.expires) return res(0, "验证码错误");
        c.verified = true; c.verifiedAt = now(); u.mobilecode = "1";
        return ok("验证成功");
    }

    Map<String, Object> register(String uid, String password) {
        User u = users.get(toInt(uid));
        if (u == null) return res(0, "请先获取验证码");
        if (u.active) return res(0, "该手机号已注册");
        AuthCode c = codes.get("reg:" + u.mobile);
        if (c == null || !c.verified) return res(0, "请先验证手机号");
        if (empty(password)) return res(0, "请输入密码");
        u.password = password; u.active = true; u.time = now();
        codes.remove("reg:" + u.mobile);
        return ok("注册成功");
    }

    Map<String, Object> login(String name, String password) {
        for (User u : users.values())
            if (u.active && name != null && (name.equals(u.mobile) || name.equals(u.username)) && u.password.equals(password))
                return data("登录成功", m("uid", s(u.uid)));
        return res(0, "用户名或密码错误");
    }

    Map<String, Object> findpassword(String mobile) {
        User u = byMobile(mobile);
        if (u == null || !u.active) return res(0, "该手机号未注册");
        sendCode("reset", mobile);
        return ok("验证码已发送");
    }

    Map<String, Object> findusercode(String mobile, String code) {
        AuthCode c = codes.get("reset:" + mobile);
        if (c == null || code == null || !c.code.equals(code) || now() > c.expires) return res(0, "验证码错误");
        c.verified = true; c.verifiedAt = now();
        return ok("验证成功");
    }

    Map<String, Object> resetpassword(String mobile, String password) {
        AuthCode c = codes.get("reset:" + mobile);
        User u = byMobile(mobile);
        if (u == null || c == null || !c.verified || now() - c.verifiedAt > CODE_TTL) return res(0, "请先验证手机号");
        if (empty(password)) return res(0, "请输入新密码");
        u.password = password;
        codes.remove("reset:" + mobile);
        return ok("密码修改成功");
    }

    void sendCode(String purpose, String mobile) {
        AuthCode c = new AuthCode();
        // Unlike the shop's real server, which delivers the code to the phone by SMS, this stub
        // only prints it to standard output and keeps it in lastCodes, where tests read it back
        // through lastCode.
        c.code = String.format("%06d", rnd.nextInt(1000000));
        c.expires = now() + CODE_TTL;
        codes.put(purpose + ":" + mobile, c);
        lastCodes.put(mobile, c.code);
        System.out.println("[shop] SMS to " + mobile + " (" + purpose + "): " + c.code);
    }

    // ---------------------------------------------------------------- catalogue

    Map<String, Object> home(String price) {
        List<Object> l = new ArrayList<Object>();
        for (Period p : periods.values()) if (p.open && (empty(price) || s(p.g.yunjiage).equals(price))) l.add(commodity(p));
        return list(l, l.size());
    }

    Map<String, Object> goodslist(String select, List<String> a) {
        List<Period> l = openPeriods();
        final String sel = select == null ? "40" : select;
        Collections.sort(l, new Comparator<Period>() {
            public int compare(Period x, Period y) {
                long d;
                if ("20".equals(sel)) d = y.sold - x.sold;
                else if ("21".equals(sel)) d = x.sold - y.sold;
                else if ("60".equals(sel)) d = value(x) - value(y);
                else if ("50".equals(sel)) d = value(y) - value(x);
                else d = Long.compare(y.created, x.created);
                return d != 0 ? (d < 0 ? -1 : 1) : y.id - x.id;
            }
        });
        List<Object> out = new ArrayList<Object>();
        for (Period p : l) out.add(commodity(p));
        return paged(out, a);
    }

    Map<String, Object> lottery(List<String> a) {
        List<Period> l = new ArrayList<Period>();
        for (Period p : periods.values()) if (!p.open) l.add(p);
        Collections.sort(l, new Comparator<Period>() {
            public int compare(Period x, Period y) { return x.qEnd != y.qEnd ? Long.compare(y.qEnd, x.qEnd) : y.id - x.id; }
        });
        List<Object> out = new ArrayList<Object>();
        for (Period p : l) {
            Purchase w = owner(p, toInt(p.qCode));
            out.add(m("id", s(p.id), "thumb", p.g.thumb, "title", p.g.title, "qishu", s(p.qishu), "q_user", qUser(p),
                    "q_user_code", p.qCode, "canyurenshu", s(p.sold), "zongrenshu", s(p.g.zongrenshu),
                    "q_end_time", time(p.qEnd), "time", time(w == null ? p.qEnd : w.time)));
        }
        return paged(out, a);
    }

    Map<String, Object> goodsDetail(int id) {
        Period p = periods.get(id);
        if (p == null) return res(0, "商品不存在");
        Map<String, Object> r = ok("");
        r.put("data", commodity(p));
        r.put("dataRecord", records(p));
        r.put("dataShaidan", goodsShows(p.g));
        return r;
    }

    Map<String, Object> dataserver(int id) {
        Period p = periods.get(id);
        if (p == null) return res(0, "商品不存在");
        Period cur = null;
        for (Period q : periods.values()) {   // the goods' open period, else its latest one
            if (q.g != p.g) continue;
            if (cur == null || q.open && !cur.open || q.open == cur.open && q.qishu > cur.qishu) cur = q;
        }
        Map<String, Object> r = ok("");
        r.put("data", announce(p));
        r.put("dataRecord", records(p));
        r.put("dataShaidan", goodsShows(p.g));
        r.put("itemzx", m("id", s(cur.id), "qishu", s(cur.qishu)));
        return r;
    }

    Map<String, Object> autolottery() {
        String today = day(now()), tomorrow = day(now() + DAY);
        List<Object> jr = new ArrayList<Object>(), mr = new ArrayList<Object>(), end = new ArrayList<Object>();
        for (Period p : periods.values()) {
            if (p.xsjx == 0) continue;
            String d = day(p.xsjx);
            if (d.equals(today)) jr.add(announce(p));
            else if (d.equals(tomorrow)) mr.add(announce(p));
            else if (d.compareTo(today) < 0) end.add(announce(p));
        }
        return data("", m("jinri_shoplist", jr, "minri_shoplist", mr, "endshoplist", end));
    }

    List<Object> records(Period p) {
        List<Object> l = new ArrayList<Object>();
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase b = purchases.get(i);
            if (b.p != p) continue;
            User u = users.get(b.uid);
            l.add(m("uid", s(b.uid), "username", name(u), "uphoto", u.img, "total", s(b.n), "time", time(b.time)));
        }
        return l;
    }

    // ---------------------------------------------------------------- shows

    List<Object> showList(int uid) {
        List<Object> l = new ArrayList<Object>();
        for (Show sh : newestShows()) if (uid == 0 || sh.uid == uid) l.add(hasShow(sh));
        return l;
    }

    List<Object> goodsShows(Goods g) {
        List<Object> l = new ArrayList<Object>();
        for (Show sh : newestShows()) if (sh.p.g == g) l.add(hasShow(sh));
        return l;
    }

    List<Show> newestShows() {
        List<Show> l = new ArrayList<Show>(shows);
        Collections.sort(l, new Comparator<Show>() {
            public int compare(Show x, Show y) { return x.time != y.time ? Long.compare(y.time, x.time) : y.id - x.id; }
        });
        return l;
    }

    Map<String, Object> hasShow(Show sh) {
        User u = users.get(sh.uid);
        return m("sd_id", s(sh.id), "sd_userid", s(sh.uid), "sd_shopid", s(sh.p.id), "sd_shopsid", s(sh.p.g.sid),
                "sd_qishu", s(sh.p.qishu), "sd_title", sh.title, "sd_content", sh.content, "sd_time", time(sh.time),
                "sd_thumbs", sh.photos.get(0), "sd_photolist", new ArrayList<String>(sh.photos), "sd_zhan", s(sh.zhan),
                "sd_ping", s(sh.replies.size()), "sd_username", name(u), "sd_userimg", u.img);
    }

    Map<String, Object> showDetail(int id) {
        Show sh = show(id);
        if (sh == null) return res(0, "晒单不存在");
        Map<String, Object> d = hasShow(sh);
        d.put("item", announce(sh.p));
        d.put("goods", commodity(sh.p));
        List<Object> rs = new ArrayList<Object>();
        for (Reply r : sh.replies) {
            User u = users.get(r.uid);
            rs.add(m("id", s(r.id), "sdhf_id", s(sh.id), "sdhf_userid", s(r.uid), "sdhf_username", name(u),
                    "sdhf_img", u.img, "sdhf_time", time(r.time), "sdhf_content", r.content));
        }
        d.put("shaidanHueifu", rs);
        return data("", d);
    }

    Map<String, Object> reply(User u, int id, String content) {
        Show sh = show(id);
        if (sh == null) return res(0, "晒单不存在");
        if (empty(content)) return res(0, "请输入回复内容");
        Reply r = new Reply();
        r.id = next("reply"); r.uid = u.uid; r.content = content; r.time = now();
        sh.replies.add(r);
        return ok("回复成功");
    }

    Map<String, Object> photoUp(byte[] file, String fileName) {
        if (file == null || file.length == 0) return res(0, "请选择图片");
        return data("上传成功", store(file, fileName));
    }

    Map<String, Object> addShow(User u, int periodId, String title, String content, String urls) {
        Win w = null;
        for (Win x : wins) if (x.p.id == periodId && x.uid == u.uid) w = x;
        if (w == null) return res(0, "只能晒自己获得的商品");
        for (Show sh : shows) if (sh.p.id == periodId) return res(0, "已晒单");
        if (empty(title)) return res(0, "请输入标题");
        if (empty(content)) return res(0, "请输入内容");
        List<String> photos = new ArrayList<String>();
        if (urls != null) for (String x : urls.split(";")) if (!x.trim().isEmpty()) photos.add(x.trim());
        if (photos.isEmpty()) return res(0, "请选择图片");
        addShow(u.uid, w.p, title, content, photos, now());
        return ok("晒单成功");
    }

    Show addShow(int uid, Period p, String title, String content, List<String> photos, long when) {
        Show sh = new Show();
        sh.id = next("show"); sh.uid = uid; sh.p = p; sh.title = title; sh.content = content; sh.photos = photos; sh.time = when;
        shows.add(sh);
        return sh;
    }

    Map<String, Object> notShown(User u, List<String> a) {
        List<Object> l = new ArrayList<Object>();
        for (int i = wins.size() - 1; i >= 0; i--) {
            Win w = wins.get(i);
            if (w.uid != u.uid) continue;
            boolean shown = false;
            for (Show sh : shows) if (sh.p == w.p) shown = true;
            if (!shown) l.add(m("id", s(w.p.id), "thumb", w.p.g.thumb, "title", w.p.g.title, "shopqishu", s(w.p.qishu),
                    "canyurenshu", s(w.p.sold), "time", time(w.p.qEnd)));
        }
        return paged(l, a);
    }

    // ---------------------------------------------------------------- cart and payment

    List<Object> cartLines(User u) {
        List<Object> l = new ArrayList<Object>();
        for (Map.Entry<Integer, Integer> e : cart(u.uid).entrySet()) {
            Period p = periods.get(e.getKey());
            if (p == null || !p.open) continue;
            l.add(cartRow(p, e.getValue()));
        }
        return l;
    }

    Map<String, Object> cartRow(Period p, int qty) {
        return m("id", s(p.id), "sid", s(p.g.sid), "thumb", p.g.thumb, "title", p.g.title, "qishu", s(p.qishu),
                "yunjiage", s(p.g.yunjiage), "zongrenshu", s(p.g.zongrenshu), "canyurenshu", s(p.sold),
                "shenyurenshu", s(p.g.zongrenshu - p.sold), "cart_gorenci", qty);
    }

    Map<String, Object> delcart(User u, String ids) {
        if (empty(ids)) return res(0, "没有选择商品");
        for (String id : ids.split(",")) cart(u.uid).remove(toInt(id.trim()));
        return ok("删除成功");
    }

    Map<String, Object> addcart(User u, int id, String num) {
        Period p = periods.get(id);
        if (p == null) return res(0, "商品不存在");
        if (!p.open) return res(0, "该期已揭晓，请参与最新一期");
        int n = num == null ? 1 : toInt(num);
        if (n == 0) return res(0, "数量错误");
        Map<Integer, Integer> c = cart(u.uid);
        Integer old = c.get(id);
        int q = (old == null ? 0 : old) + n;
        if (q <= 0) { c.remove(id); return ok("已从购物车删除"); }
        if (n > 0 && q > p.g.zongrenshu - p.sold) return res(0, "剩余人次不足");
        c.put(id, q);
        return ok("添加成功");
    }

    Map<String, Object> checkout(User u, String ids, String nums) {
        if (empty(ids)) return res(0, "没有选择商品");
        String[] is = ids.split(","), ns = nums == null ? new String[0] : nums.split(",");
        List<int[]> lines = new ArrayList<int[]>();
        List<Object> rows = new ArrayList<Object>();
        long total = 0;
        for (int i = 0; i < is.length; i++) {
            Period p = periods.get(toInt(is[i].trim()));
            if (p == null || !p.open) continue;
            int q = Math.min(Math.max(1, i < ns.length ? toInt(ns[i].trim()) : 1), p.g.zongrenshu - p.sold);
            lines.add(new int[]{p.id, q});
            rows.add(cartRow(p, q));
            total += q * p.g.yunjiage * 100L;
        }
        if (lines.isEmpty()) return res(0, "商品已揭晓或不存在");
        Checkout c = new Checkout();
        c.token = "CK" + next("checkout") + Long.toString(Math.abs(rnd.nextLong()), 36);
        c.uid = u.uid; c.lines = lines; c.total = total;
        checkouts.put(c.token, c);
        return data("", m("shoplist", rows, "shoplen", s(rows.size()), "MoenyCount", fmt(total), "Money", fmt(u.money),
                "fufen", s(u.score), "fufen_dikou", "0", "cookies", c.token));
    }

    Map<String, Object> paysubmit(User u, String token) {
        Checkout c = token == null ? null : checkouts.get(token);
        if (c == null || c.uid != u.uid) return res(0, "订单不存在");
        if (c.paid) return res(0, "订单已支付");
        String bad = unavailable(c.lines);
        if (bad != null) return res(0, bad);
        if (u.money >= c.total) {
            c.paid = true;
            settle(u, c.lines, now());
            return ok("支付成功");
        }
        return data("", order(u, "cart", c.total, c.token));
    }

    Map<String, Object> addmoney(User u, String money) {
        long cents = cents(money);
        if (cents <= 0) return res(0, "请选择充值金额");
        return data("", order(u, "recharge", cents, null));
    }

    Map<String, Object> order(User u, String kind, long cents, String token) {
        PayOrder o = new PayOrder();
        o.code = (kind.equals("cart") ? "P" : "R") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + String.format("%05d", next("order"));
        o.kind = kind; o.uid = u.uid; o.cents = cents; o.token = token;
        orders.put(o.code, o);
        return m("code", o.code, "money", fmt(cents));
    }

    String unavailable(List<int[]> lines) {
        for (int[] l : lines) {
            Period p = periods.get(l[0]);
            if (!p.open) return p.g.title + " 本期已揭晓";
            if (l[1] > p.g.zongrenshu - p.sold) return p.g.title + " 剩余人次不足";
        }
        return null;
    }

    /** Pays the lines from the balance: codes, purchases, ledger, commission, draws. */
    void settle(User u, List<int[]> lines, long when) {
        boolean first = true;
        for (Purchase b : purchases) if (b.uid == u.uid) first = false;
        User inv = users.get(u.inviter);
        long total = 0;
        List<Period> full = new ArrayList<Period>();
        for (int[] l : lines) {
            Period p = periods.get(l[0]);
            Purchase b = new Purchase();
            b.id = next("buy"); b.uid = u.uid; b.p = p; b.n = l[1]; b.time = when; b.cents = l[1] * p.g.yunjiage * 100L;
            for (int i = 0; i < b.n; i++) b.codes.add(10000001 + p.sold + i);
            p.sold += b.n;
            purchases.add(b);
            total += b.cents;
            u.money -= b.cents;
            addLedger(u.uid, "消费", "云购 " + p.g.title + "（第" + p.qishu + "期）" + b.n + "人次", -b.cents, when);
            cart(u.uid).remove(p.id);
            if (inv != null) comm(inv.uid, u.uid, "好友" + name(u) + "云购 " + p.g.title, b.cents, b.cents * 6 / 100, when);
            if (p.sold >= p.g.zongrenshu) full.add(p);
        }
        u.jingyan += total / 100;
        u.score += total / 100;
        if (inv != null && first) inv.score += 50;
        for (Period p : full) draw(p, when);
    }

    /** Announces a period: lucky code = (sum of the purchase times as HHmmssSSS) mod sold + 10000001. */
    void draw(Period p, long when) {
        p.open = false;
        p.qEnd = when;
        long sum = 0;
        for (Purchase b : purchases) if (b.p == p) sum += Long.parseLong(new SimpleDateFormat("HHmmssSSS").format(new Date(b.time)));
        if (p.sold > 0) {
            int code = 10000001 + (int) (sum % p.sold);
            p.qCode = s(code);
            p.qUid = owner(p, code).uid;
            Win w = new Win();
            w.p = p; w.uid = p.qUid;
            wins.add(w);
        }
        if (p.g.periods < p.g.maxPeriods) openPeriod(p.g, when);
    }

    void checkDeadlines() {
        long now = now();
        for (Period p : new ArrayList<Period>(periods.values())) if (p.open && p.xsjx > 0 && p.xsjx <= now) draw(p, p.xsjx);
    }

    // ---------------------------------------------------------------- member

    Map<String, Object> userCenter(User u) {
        return m("uid", s(u.uid), "username", u.username, "mobile", u.mobile, "qianming", u.qianming, "mobilecode", u.mobilecode,
                "img", u.img, "money", fmt(u.money), "score", s(u.score), "jingyan", s(u.jingyan));
    }

    Map<String, Object> avatar(User u, byte[] file, String fileName) {
        if (file == null || file.length == 0) return res(0, "请选择图片");
        u.img = store(file, fileName);
        return ok("头像修改成功");
    }

    Map<String, Object> usermodify(User u, String name, String sign) {
        if (empty(name)) return res(0, "昵称不能为空");
        u.username = name;
        u.qianming = sign == null ? "" : sign;
        return ok("修改成功");
    }

    Map<String, Object> addressList(User u) {
        List<Object> l = new ArrayList<Object>();
        for (Address d : addresses) if (d.uid == u.uid)
            l.add(m("id", s(d.id), "sheng", d.sheng, "shi", d.shi, "xian", d.xian, "jiedao", d.jiedao, "youbian", d.youbian,
                    "shouhuoren", d.shouhuoren, "mobile", d.mobile));
        return list(l, l.size());
    }

    Map<String, Object> saveAddress(User u, String id, Map<String, String> p) {
        Address d = null;
        if (id != null) {
            d = address(u, toInt(id));
            if (d == null) return res(0, "地址不存在");
        }
        if (empty(p.get("sheng")) || empty(p.get("jiedao")) || empty(p.get("shouhuoren")) || empty(p.get("mobile")))
            return res(0, "请填写完整的收货信息");
        if (d == null) { d = new Address(); d.id = next("address"); d.uid = u.uid; addresses.add(d); }
        d.sheng = p.get("sheng"); d.shi = str(p.get("shi")); d.xian = str(p.get("xian")); d.jiedao = p.get("jiedao");
        d.youbian = str(p.get("youbian")); d.shouhuoren = p.get("shouhuoren"); d.mobile = p.get("mobile");
        return ok(id == null ? "添加成功" : "修改成功");
    }

    Map<String, Object> delAddress(User u, int id) {
        Address d = address(u, id);
        if (d == null) return res(0, "地址不存在");
        addresses.remove(d);
        return ok("删除成功");
    }

    Map<String, Object> buyList(User u, String istype, List<String> a) {
        LinkedHashMap<Period, List<Purchase>> by = new LinkedHashMap<Period, List<Purchase>>();
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase b = purchases.get(i);
            if (b.uid != u.uid) continue;
            if ("start".equals(istype) && !b.p.open || "stop".equals(istype) && b.p.open) continue;
            if (!by.containsKey(b.p)) by.put(b.p, new ArrayList<Purchase>());
            by.get(b.p).add(b);
        }
        List<Object> l = new ArrayList<Object>();
        for (Map.Entry<Period, List<Purchase>> e : by.entrySet()) {
            Period p = e.getKey();
            int n = 0;
            List<Integer> cs = new ArrayList<Integer>();
            for (Purchase b : e.getValue()) { n += b.n; cs.addAll(b.codes); }
            Collections.sort(cs);
            l.add(m("shopid", s(p.id), "pic", p.g.thumb, "shopname", p.g.title, "shopqishu", s(p.qishu), "gonumber", s(n),
                    "goucode", join(cs), "isjiexiao", p.open ? 0 : 1, "zongrenshu", s(p.g.zongrenshu), "canyurenshu", s(p.sold),
                    "time", time(p.open ? e.getValue().get(0).time : p.qEnd), "get_user_name", p.open ? "" : qUser(p).get("username"),
                    "q_user_code", p.qCode));
        }
        return paged(l, a);
    }

    Map<String, Object> orderList(User u, List<String> a) {
        List<Object> l = new ArrayList<Object>();
        for (int i = wins.size() - 1; i >= 0; i--) {
            Win w = wins.get(i);
            if (w.uid != u.uid) continue;
            int n = 0;
            for (Purchase b : purchases) if (b.p == w.p && b.uid == u.uid) n += b.n;
            Map<String, Object> r = m("shopid", s(w.p.id), "thumb", w.p.g.thumb, "shopname", w.p.g.title, "shopqishu", s(w.p.qishu),
                    "gonumber", s(n), "yunjiage", s(w.p.g.yunjiage), "moneycount", fmt(value(w.p) + cents(w.companyMoney)),
                    "company_money", w.companyMoney, "q_user_code", w.p.qCode, "q_end_time", time(w.p.qEnd));
            if (w.company != null) { r.put("company", w.company); r.put("company_code", w.companyCode); }
            l.add(r);
        }
        return paged(l, a);
    }

    Map<String, Object> getexpress(String company, String code) {
        List<Object> l = new ArrayList<Object>();
        for (int i = express.size() - 1; i >= 0; i--) {
            Express e = express.get(i);
            if (e.company.equals(company) && e.code.equals(code)) l.add(m("context", e.context, "time", time(e.time)));
        }
        if (l.isEmpty()) return res(0, "暂无物流信息");
        return list(l, l.size());
    }

    Map<String, Object> invited(User u, List<String> a) {
        List<Object> l = new ArrayList<Object>();
        List<User> us = new ArrayList<User>(users.values());
        for (int i = us.size() - 1; i >= 0; i--) {
            User f = us.get(i);
            if (f.inviter != u.uid || !f.active) continue;
            boolean bought = false;
            for (Purchase b : purchases) if (b.uid == f.uid) bought = true;
            l.add(m("uid", s(f.uid), "img", f.img, "sqlname", name(f), "time", time(f.time), "number", s(f.uid),
                    "records", bought ? "已参与" : "未参与"));
        }
        return paged(l, a);
    }

    Map<String, Object> commissions(User u, List<String> a) {
        long in = 0, out = 0;
        List<Object> l = new ArrayList<Object>();
        for (int i = comms.size() - 1; i >= 0; i--) {
            Comm c = comms.get(i);
            if (c.uid != u.uid) continue;
            if (c.cents >= 0) in += c.cents; else out -= c.cents;
            l.add(m("content", c.content, "time", time(c.time), "ygmoney", fmt(c.yg), "money", (c.cents < 0 ? "-" : "") + fmt(Math.abs(c.cents))));
        }
        Map<String, Object> r = paged(l, a);
        r.put("shouruTotal", fmt(in));
        r.put("zhichutotal", fmt(out));
        r.put("total", fmt(in - out));
        return r;
    }

    long commissionTotal(int uid) {
        long t = 0;
        for (Comm c : comms) if (c.uid == uid) t += c.cents;
        return t;
    }

    Map<String, Object> cashout(User u, String money) {
        long c = cents(money);
        if (c <= 0) return res(0, "请输入正确的金额");
        if (c > commissionTotal(u.uid)) return res(0, "佣金余额不足");
        comm(u.uid, 0, "佣金充值到账户", 0, -c, now());
        credit(u, c, "佣金转入", "佣金充值到账户", now());
        return ok("充值成功");
    }

    Map<String, Object> cashoutbank(User u, Map<String, String> p) {
        for (String k : new String[]{"money", "txtUserName", "txtBankName", "txtSubBank", "txtBankNo", "txtPhone"})
            if (empty(p.get(k))) return res(0, "请填写完整的提现信息");
        long c = cents(p.get("money"));
        if (c <= 0) return res(0, "请输入正确的金额");
        if (c > commissionTotal(u.uid)) return res(0, "佣金余额不足");
        Withdraw w = new Withdraw();
        w.id = next("withdraw"); w.uid = u.uid; w.cents = c; w.time = now(); w.name = p.get("txtUserName");
        w.bank = p.get("txtBankName"); w.subbank = p.get("txtSubBank"); w.banknumber = p.get("txtBankNo"); w.phone = p.get("txtPhone");
        withdraws.add(w);
        comm(u.uid, 0, "申请提现", 0, -c, w.time);
        return ok("提交成功，请耐心等待审核");
    }

    Map<String, Object> withdrawList(User u) {
        List<Object> l = new ArrayList<Object>();
        for (int i = withdraws.size() - 1; i >= 0; i--) {
            Withdraw w = withdraws.get(i);
            if (w.uid == u.uid) l.add(m("id", s(w.id), "time", time(w.time), "money", fmt(w.cents), "procefees", w.procefees,
                    "auditstatus", w.auditstatus, "banknumber", w.banknumber, "bankname", w.bank, "username", w.name));
        }
        return list(l, l.size());
    }

    Map<String, Object> balance(User u) {
        List<Object> l = new ArrayList<Object>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Ledger e = ledger.get(i);
            if (e.uid == u.uid) l.add(m("type", e.type, "content", e.content, "money", (e.cents < 0 ? "-" : "+") + fmt(Math.abs(e.cents)), "time", time(e.time)));
        }
        Map<String, Object> r = list(l, l.size());
        r.put("money", fmt(u.money));
        return r;
    }

    // ---------------------------------------------------------------- state helpers (also used by Seed)

    User addUser(String mobile, String password, String username, int inviter, long when) {
        User u = new User();
        u.uid = next("user"); u.mobile = mobile; u.password = password; u.username = username; u.inviter = inviter;
        u.time = when; u.active = true; u.mobilecode = "1";
        users.put(u.uid, u);
        return u;
    }

    Goods addGoods(String title, int price, int shares, int maxPeriods, long deadline, long when) {
        Goods g = new Goods();
        g.sid = next("goods"); g.title = title; g.yunjiage = price; g.zongrenshu = shares; g.maxPeriods = maxPeriods; g.deadline = deadline;
        g.thumb = HOST + "/uploads/goods/" + g.sid + ".png";
        g.picarr.add(g.thumb);
        g.picarr.add(HOST + "/uploads/goods/" + g.sid + "_2.png");
        float hue = (g.sid * 0.137f) % 1f;
        colours.put("/uploads/goods/" + g.sid + ".png", java.awt.Color.HSBtoRGB(hue, 0.6f, 0.9f));
        colours.put("/uploads/goods/" + g.sid + "_2.png", java.awt.Color.HSBtoRGB(hue, 0.9f, 0.6f));
        g.content = "<p>" + title + "</p><p>每人次 " + price + " 元，满 " + shares + " 人次揭晓。</p><img src=\"" + g.picarr.get(1) + "\"/>";
        goods.add(g);
        openPeriod(g, when);
        return g;
    }

    Period openPeriod(Goods g, long when) {
        Period p = new Period();
        p.id = next("period"); p.g = g; p.qishu = ++g.periods; p.created = when; p.xsjx = p.qishu == 1 ? g.deadline : 0;
        periods.put(p.id, p);
        return p;
    }

    void credit(User u, long cents, String type, String content, long when) {
        u.money += cents;
        addLedger(u.uid, type, content, cents, when);
    }

    void addLedger(int uid, String type, String content, long cents, long when) {
        Ledger e = new Ledger();
        e.uid = uid; e.type = type; e.content = content; e.cents = cents; e.time = when;
        ledger.add(e);
    }

    void comm(int uid, int from, String content, long yg, long cents, long when) {
        Comm c = new Comm();
        c.uid = uid; c.fromUid = from; c.content = content; c.yg = yg; c.cents = cents; c.time = when;
        comms.add(c);
    }

    void addExpress(String company, String code, String context, long when) {
        Express e = new Express();
        e.company = company; e.code = code; e.context = context; e.time = when;
        express.add(e);
    }

    String store(byte[] data, String fileName) {
        String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "/uploads/photo/" + next("upload") + ext;
        files.put(path, data);
        return HOST + path;
    }

    /** Bytes of an image path (uploaded or seeded, generated as a solid-colour PNG), or null. */
    public synchronized byte[] image(String path) {
        byte[] b = files.get(path);
        Integer rgb = colours.get(path);
        if (b != null || rgb == null) return b;
        // Unlike the real server, which serves the stored goods and slide pictures, this stub
        // answers a seeded path with a generated 120 by 80 PNG in the single colour recorded for
        // it. It caches the bytes in files, so later requests return the same image.
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (Exception e) { return null; }
        files.put(path, out.toByteArray());
        return out.toByteArray();
    }

    Map<String, Object> commodity(Period p) {
        Goods g = p.g;
        return m("id", s(p.id), "sid", s(g.sid), "title", g.title, "thumb", g.thumb, "picarr", new ArrayList<String>(g.picarr),
                "content", g.content, "qishu", s(p.qishu), "yunjiage", s(g.yunjiage), "zongrenshu", s(g.zongrenshu),
                "canyurenshu", s(p.sold), "shenyurenshu", s(g.zongrenshu - p.sold), "money", fmt(value(p)),
                "xsjx_time", p.xsjx > 0 ? time(p.xsjx) : "");
    }

    Map<String, Object> announce(Period p) {
        Map<String, Object> c = commodity(p);
        c.put("q_end_time", p.open ? "" : time(p.qEnd));
        c.put("q_user_code", p.qCode);
        c.put("q_user", qUser(p));
        return c;
    }

    Map<String, Object> qUser(Period p) {
        User u = users.get(p.qUid);
        return u == null ? m("uid", "0", "username", "无", "img", AVATAR) : m("uid", s(u.uid), "username", name(u), "img", u.img);
    }

    Purchase owner(Period p, int code) {
        for (Purchase b : purchases) if (b.p == p && b.codes.contains(code)) return b;
        return null;
    }

    List<Period> openPeriods() {
        List<Period> l = new ArrayList<Period>();
        for (Period p : periods.values()) if (p.open) l.add(p);
        return l;
    }

    LinkedHashMap<Integer, Integer> cart(int uid) {
        if (!carts.containsKey(uid)) carts.put(uid, new LinkedHashMap<Integer, Integer>());
        return carts.get(uid);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Show show(int id) {
        for (Show sh : shows) if (sh.id == id) return sh;
        return null;
    }

    Address address(User u, int id) {
        for (Address d : addresses) if (d.id == id && d.uid == u.uid) return d;
        return null;
    }

    static String name(User u) {
        if (u == null) return "无";
        return !u.username.isEmpty() ? u.username : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
    }

    int next(String kind) {
        Integer n = seq.get(kind);
        n = n == null ? 1 : n + 1;
        seq.put(kind, n);
        return n;
    }

    long now() { return System.currentTimeMillis(); }
    static long value(Period p) { return p.g.yunjiage * p.g.zongrenshu * 100L; }
    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
    static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }
    static String fmt(long c) { return (c < 0 ? "-" : "") + Math.abs(c) / 100 + "." + String.format("%02d", Math.abs(c) % 100); }
    static String s(int i) { return Integer.toString(i); }
    static String str(String x) { return x == null ? "" : x; }
    static boolean empty(String x) { return x == null || x.trim().isEmpty(); }

    static long cents(String x) {
        try { return new BigDecimal(x.trim()).setScale(2, RoundingMode.DOWN).movePointRight(2).longValue(); }
        catch (Exception e) { return -1; }
    }

    static int toInt(String x) {
        try { return Integer.parseInt(x.trim()); } catch (Exception e) { return 0; }
    }

    static String join(List<Integer> l) {
        StringBuilder b = new StringBuilder();
        for (Integer i : l) b.append(b.length() > 0 ? "," : "").append(i);
        return b.toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> res(int code, String msg) { return m("result", code, "massage", msg); }
    static Map<String, Object> ok(String msg) { return res(1, msg); }

    static Map<String, Object> data(String msg, Object d) {
        Map<String, Object> r = ok(msg);
        r.put("data", d);
        return r;
    }

    static Map<String, Object> list(List<?> l, int total) {
        Map<String, Object> r = ok("");
        r.put("data", l);
        r.put("dataTotal", total);
        return r;
    }

    /** Pages by the two trailing numeric args (page from 1, size); all items when absent. */
    static Map<String, Object> paged(List<Object> all, List<String> a) {
        int n = a.size();
        List<Object> l = all;
        if (n >= 2 && a.get(n - 2).matches("\\d+") && a.get(n - 1).matches("\\d+")) {
            int page = Math.max(1, toInt(a.get(n - 2))), size = Math.max(1, toInt(a.get(n - 1)));
            int from = Math.min(all.size(), (page - 1) * size);
            l = new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
        }
        return list(l, all.size());
    }
}
