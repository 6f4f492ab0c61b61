// Stand-in back end for the app's server: posters, news, help, trumpets, orders, VIP and versions.
package stub.backend;

import stub.backend.State.Member;
import stub.backend.State.News;
import stub.backend.State.Order;
import stub.backend.State.Plan;
import stub.backend.State.Trumpet;
import stub.backend.State.Version;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import static stub.backend.AccountApi.page;
import static stub.backend.AccountApi.viewer;
import static stub.backend.StubBackend.fail;
import static stub.backend.StubBackend.obj;
import static stub.backend.StubBackend.ok;

/**
 * The content endpoints (posters, news, the privacy page, help), the trumpet broadcasts, the pay
 * orders with what they buy (VIP, trumpets) and the app versions.
 */
class ContentApi {

    static void register(StubBackend b) {
        b.route("posterindex", false, ContentApi::posters);
        b.route("newsindex", false, ContentApi::newsIndex);
        b.route("newsview", false, ContentApi::newsView);
        b.route("suggestindex", false, (s, r) -> ok(obj("list", s.help.stream()
                .map(h -> obj("quesction", h.quesction, "answer", h.answer, "checked", false))
                .collect(Collectors.toList()))));
        b.route("trumpetindex", false, ContentApi::trumpetIndex);
        b.route("gettrumpet", false, ContentApi::getTrumpet);
        b.route("trumpetadd", true, ContentApi::trumpetAdd);
        b.route("createorder", true, ContentApi::createOrder);
        b.route("memberrecharge", true, ContentApi::recharge);
        b.route("changevip", true, (s, r) -> ok(obj("is_vip", s.isVip(r.user) ? 1 : 0,
                "vip_level", r.user.vip_level, "vip_expire", r.user.vip_expire)));
        b.route("packageview", false, ContentApi::version);
        b.route("packageview2", false, ContentApi::version);
    }

    /** POSTERINDEX: the posters of group posters_id in order (refused when the group is empty). */
    static Map<String, Object> posters(State s, Req r) {
        int group = r.num("posters_id", 0);
        List<Object> list = s.posters.stream().filter(p -> p.posters_id == group)
                .sorted(Comparator.comparingInt(p -> p.sort))
                .map(p -> obj("poster_id", p.id, "img", s.url(p.img), "poster_img", s.url(p.img),
                        "poster_name", p.poster_name, "description", p.description, "add_options", p.add_options,
                        "article", p.article.isEmpty() ? null : obj("title", p.poster_name, "detail", s.html(p.article))))
                .collect(Collectors.toList());
        return list.isEmpty() ? fail("暂无数据") : ok(obj("list", list));
    }

    private static News news(State s, int id) {
        return s.news.stream().filter(n -> n.id == id).findFirst().orElse(null);
    }

    /** NEWSINDEX: a page (limit, default 15) of class_id's news (the notices, class 1, by default). */
    static Map<String, Object> newsIndex(State s, Req r) {
        int classId = r.num("class_id", 1);
        List<News> found = s.news.stream().filter(n -> n.class_id == classId)
                .sorted(Comparator.comparingLong((News n) -> -n.time).thenComparing(n -> -n.id))
                .collect(Collectors.toList());
        return ok(obj("list", page(found, r.num("page", 1), r.num("limit", 15)).stream()
                .map(n -> obj("news_id", n.id, "class_id", n.class_id, "title", n.title, "pic", s.url(n.pic),
                        "create_time", n.time, "detail", s.html(n.detail)))
                .collect(Collectors.toList())));
    }

    /** NEWSVIEW: one article by news_id (4 privacy, 5 user agreement, 6 about us). */
    static Map<String, Object> newsView(State s, Req r) {
        News n = news(s, r.num("news_id", 0));
        if (n == null) {
            Map<String, Object> answer = fail("文章不存在");
            answer.put("data", obj("detail", ""));
            return answer;
        }
        return ok(obj("news_id", n.id, "title", n.title, "detail", s.html(n.detail), "create_time", n.time));
    }

    /** The page at /page/privacy: news 4 as HTML. */
    static String privacyPage(State s) {
        News n = news(s, 4);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + n.title + "</title></head><body><h3>"
                + n.title + "</h3>" + s.html(n.detail) + "</body></html>";
    }

    /** The unexpired trumpets whose authors the viewer may see, newest first. */
    private static List<Trumpet> activeTrumpets(State s, int viewer) {
        return s.trumpets.stream().filter(t -> t.expires > State.now() && s.visible(viewer, s.member(t.member_id)))
                .sorted(Comparator.comparingLong((Trumpet t) -> -t.time).thenComparing(t -> -t.id))
                .collect(Collectors.toList());
    }

    /** TRUMPETINDEX: the trumpets for the province (with the nationwide ones) as members, title = message. */
    static Map<String, Object> trumpetIndex(State s, Req r) {
        String province = r.str("province");
        List<Trumpet> found = activeTrumpets(s, viewer(r)).stream().filter(t -> province.isEmpty()
                || t.province.equals("全国") || AccountApi.oneOf(t.province, province)).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Trumpet t : page(found, r.num("page", 1), 10)) {
            Map<String, Object> row = s.profile(s.member(t.member_id));
            row.putAll(obj("title", t.message, "trumpet_id", t.id, "create_time", t.time));
            list.add(row);
        }
        return ok(obj("list", list));
    }

    /** GETTRUMPET: the latest 50 trumpets of all provinces, as a bare array. */
    static Map<String, Object> getTrumpet(State s, Req r) {
        return ok(page(activeTrumpets(s, viewer(r)), 1, 50).stream().map(t -> {
            Member m = s.member(t.member_id);
            return obj("trumpet_id", t.id, "authorId", m.id, "face", s.url(m.pic), "txt", t.message,
                    "member_name", m.member_name, "age", s.age(m), "height", m.height, "weight", m.weight,
                    "province", t.province, "create_time", t.time);
        }).collect(Collectors.toList()));
    }

    /** The caller's latest pending order of this type and level, or null. */
    private static Order pending(State s, Member m, String type, int level) {
        return s.orders.stream().filter(o -> o.member_id == m.id && o.type.equals(type) && o.level == level
                && o.status.equals("pending")).reduce((a, b) -> b).orElse(null);
    }

    /** TRUMPETADD: a trumpet of time (1/3/12) months, paid by the caller's pending trumpet order of that plan. */
    static Map<String, Object> trumpetAdd(State s, Req r) {
        Plan plan = s.plans.stream().filter(p -> p.type.equals("trumpet") && p.months == r.num("time", 0))
                .findFirst().orElse(null);
        if (plan == null) {
            return fail("推送时长不正确");
        }
        if (!r.has("message")) {
            return fail("请输入推送内容");
        }
        if (!r.has("province")) {
            return fail("请选择推送地区");
        }
        Order order = pending(s, r.user, "trumpet", plan.level);
        if (order == null) {
            return fail("未找到待支付的订单");
        }
        order.status = "paid";
        Trumpet t = new Trumpet();
        t.id = s.seq++;
        t.member_id = r.user.id;
        t.message = r.str("message");
        t.province = r.str("province");
        t.months = plan.months;
        t.order_id = order.id;
        t.time = State.now();
        t.expires = State.plusMonths(t.time, plan.months);
        s.trumpets.add(t);
        return ok(obj("trumpet_id", t.id));
    }

    /** CREATEORDER: a pending order of the plan (type, level) and synthetic wxpay or alipay parameters. */
    static Map<String, Object> createOrder(State s, Req r) throws Exception {
        Plan plan = s.plan(r.str("type"), r.num("level", 0));
        if (plan == null) {
            return fail("套餐不存在");
        }
        String method = r.str("method");
        if (!method.equals("wxpay") && !method.equals("alipay")) {
            return fail("不支持的支付方式");
        }
        Order o = new Order();
        o.id = s.seq++;
        o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.member_id = r.user.id;
        o.type = plan.type;
        o.level = plan.level;
        o.method = method;
        o.amount = plan.price;
        o.status = "pending";
        o.time = State.now();
        s.orders.add(o);
        String amount = String.format("%.2f", plan.price);
        String subject = (plan.type.equals("member") ? "会员" : "喇叭") + plan.name;
        if (method.equals("wxpay")) {
            // prepayid is built here from the order number. In WeChat Pay it comes from the
            // unified-order call, so the WeChat app would not accept these parameters.
            Map<String, Object> pay = new TreeMap<>(obj("appid", s.pay.get("wx_appid"),
                    "partnerid", s.pay.get("wx_partnerid"), "prepayid", "wx" + o.order_sn, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(o.time)));
            String signed = pay.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                    .collect(Collectors.joining("&")) + "&key=" + s.pay.get("sign_key");
            pay.put("sign", hex(MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))));
            pay.put("order_sn", o.order_sn);
            return ok(pay);
        }
        String info = "app_id=" + s.pay.get("alipay_appid") + "&biz_content=" + enc("{\"out_trade_no\":\""
                + o.order_sn + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}") + "&charset=utf-8&format=json"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
        // sign_type names RSA2, which for Alipay app pay is an RSA signature made with the
        // merchant's private key. Here sign is only a Base64 SHA-256 digest of the string plus
        // sign_key, so it does not verify as an Alipay signature.
        info += "&sign=" + enc(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest((info + s.pay.get("sign_key")).getBytes(StandardCharsets.UTF_8))));
        return ok(obj("order_sn", o.order_sn, "order_info", info));
    }

    private static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** MEMBERRECHARGE: pays the caller's pending member order of level and extends the VIP by its months. */
    static Map<String, Object> recharge(State s, Req r) {
        int level = r.num("level", 0);
        Order order = pending(s, r.user, "member", level);
        if (order == null) {
            return fail("未找到待支付的订单");
        }
        order.status = "paid";
        Member m = r.user;
        m.vip_level = level;
        m.vip_expire = State.plusMonths(Math.max(State.now(), m.vip_expire), s.plan("member", level).months);
        return ok(obj("is_vip", 1, "vip_level", m.vip_level, "vip_expire", m.vip_expire));
    }

    /** PACKAGEVIEW and PACKAGEVIEW2: the newest version of platform type (1101 Android by default). */
    static Map<String, Object> version(State s, Req r) {
        int type = r.num("type", 1101);
        Version v = s.versions.stream().filter(x -> x.platform_type == type)
                .max(Comparator.comparingInt(x -> x.versionCode)).orElse(null);
        if (v == null) {
            Map<String, Object> answer = fail("暂无版本信息");
            answer.put("data", obj("versionCode", 0));
            return answer;
        }
        return ok(obj("versionCode", v.versionCode, "versionName", v.versionName, "content", v.content,
                "downloadUrl", s.url(v.downloadUrl), "apkSize", v.apkSize, "isForce", v.isForce));
    }
}
