// Stand-in back end for the app's server: its whole state, in memory, read from backend.json.
package stub.backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import static stub.backend.StubBackend.obj;

/**
 * The back end's tables, loaded from the data file on the class path, with the lookups and the JSON
 * views (member, own profile, dynamic) that several endpoints share. Times are unix seconds; in the
 * data file rows give "ago" (minutes before the start) instead. Image names in the data are served
 * at BASE + "static/<name>".
 */
class State {

    static class Member {
        int id, height, weight, status = 1, vip_level, vip_days;
        long vip_expire;
        String mobile = "", password = "", openid = "", member_name = "", pic = "", sex = "", birthday = "";
        String signature = "", province = "", city = "", weixin = "", qq = "", marry = "", child = "";
        String sexfor = "", interests = "", tags = "", occupation = "", livetogether = "", education = "";
        String emotion = "", real_name = "", id_card = "";
        List<String> imgs = new ArrayList<>();
    }

    static class Tribe {
        int id, sort;
        String name, icon, pic, info;
    }

    static class Dynamic {
        int id, member_id, tribe_id, ago;
        long time;
        String message = "";
        List<String> imgs = new ArrayList<>();
    }

    static class Like {
        int id, dynamic_id, member_id;
    }

    static class Comment {
        int id, dynamic_id, member_id, ago;
        long time;
        String message;
        boolean read;
    }

    static class Follow {
        int from_id, to_id, ago;
        long time;
    }

    static class Chat {
        int id, from_id, to_id, ago;
        long time;
        String content, msg_type = "text";
        boolean read;
    }

    static class Poster {
        int id, posters_id, sort;
        String img = "", poster_name = "", description = "", add_options = "", article = "";
    }

    static class News {
        int id, class_id, ago;
        long time;
        String title, pic = "", detail = "";
    }

    static class Help {
        String quesction, answer;
    }

    static class Plan {
        String type, name;
        int level, months;
        double price, old_price;
    }

    static class Version {
        int platform_type, versionCode, apkSize, isForce;
        String versionName, content, downloadUrl = "";
    }

    static class Trumpet {
        int id, member_id, months, order_id, ago;
        long time, expires;
        String message, province;
    }

    static class Order {
        int id, member_id, level;
        long time;
        String order_sn, type, method, status;
        double amount;
    }

    static class Report {
        int reporter_id, relation_id, report_type;
        String type;
        long time;
    }

    static class Sms {
        String key, mobile, code;
        long expires;
        boolean used;
    }

    // Tables read from the data file.
    List<Member> members;
    List<Tribe> tribes;
    List<Dynamic> dynamics;
    List<Like> likes;
    List<Comment> comments;
    List<Follow> follows;
    List<Chat> chats;
    List<Poster> posters;
    List<News> news;
    List<Help> help;
    Map<String, List<String>> register;
    List<Plan> plans;
    List<Version> versions;
    List<Trumpet> trumpets;
    Map<String, String> pay;

    // Tables that start empty.
    final List<Order> orders = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<Sms> sms = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    /** The back end's own address, "http://127.0.0.1:<port>/". */
    String base;
    /** The next id of a new row of any table (the data's ids stay below it). */
    int seq = 1000;

    static State load(String base) {
        InputStream in = State.class.getResourceAsStream("/backend.json");
        Objects.requireNonNull(in, "backend.json is not on the class path");
        State s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        s.base = base;
        long now = now();
        for (Member m : s.members) {
            m.password = hash(m.password);
            m.vip_expire = m.vip_days > 0 ? now + m.vip_days * 86400L : 0;
        }
        s.dynamics.forEach(d -> d.time = now - d.ago * 60L);
        s.comments.forEach(c -> c.time = now - c.ago * 60L);
        s.follows.forEach(f -> f.time = now - f.ago * 60L);
        s.chats.forEach(c -> c.time = now - c.ago * 60L);
        s.news.forEach(n -> n.time = now - n.ago * 60L);
        for (Trumpet t : s.trumpets) {
            t.time = now - t.ago * 60L;
            t.expires = plusMonths(t.time, t.months);
        }
        return s;
    }

    // ---- lookups

    Member member(int id) {
        return members.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    /** The active member with this mobile, else a deactivated one, else null. */
    Member byMobile(String mobile) {
        Member found = null;
        for (Member m : members) {
            if (m.mobile.equals(mobile) && (found == null || m.status == 1)) {
                found = m;
            }
        }
        return found;
    }

    Dynamic dynamic(int id) {
        return dynamics.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    Tribe tribe(int id) {
        return tribes.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    Plan plan(String type, int level) {
        return plans.stream().filter(p -> p.type.equals(type) && p.level == level).findFirst().orElse(null);
    }

    Follow follow(int from, int to) {
        return follows.stream().filter(f -> f.from_id == from && f.to_id == to).findFirst().orElse(null);
    }

    /** True when either member blocked the other (a report of type 5 on a member). */
    boolean blocked(int a, int b) {
        return reports.stream().anyMatch(r -> r.report_type == 5 && r.type.equals("member")
                && (r.reporter_id == a && r.relation_id == b || r.reporter_id == b && r.relation_id == a));
    }

    /** Whether the viewer (0 = nobody logged in) may see this member at all. */
    boolean visible(int viewer, Member m) {
        return m != null && m.status == 1 && !blocked(viewer, m.id);
    }

    /** A dynamic is hidden when its author is not visible or the viewer blocked the dynamic itself. */
    boolean hidden(int viewer, Dynamic d) {
        return !visible(viewer, member(d.member_id)) || reports.stream().anyMatch(r -> r.report_type == 5
                && r.type.equals("dynamic") && r.reporter_id == viewer && r.relation_id == d.id);
    }

    /** Starts a session for the member and answers its token. */
    String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, m.id);
        return token;
    }

    boolean isVip(Member m) {
        return m.vip_expire > now();
    }

    int age(Member m) {
        return m.birthday.isEmpty() ? 0 : Period.between(LocalDate.parse(m.birthday), LocalDate.now()).getYears();
    }

    static String invitationCode(Member m) {
        return "TN" + (1000 + m.id);
    }

    // ---- views

    /** An absolute URL for an image name of the data; uploaded (http) URLs pass as they are. */
    String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : base + "static/" + name;
    }

    /** HTML of the data with its relative images (src="static/..") made absolute. */
    String html(String text) {
        return text.replace("=\"static/", "=\"" + base + "static/");
    }

    /** A member as others see it (lists, trumpets): no token, mobile, contacts or identity. */
    Map<String, Object> profile(Member m) {
        return obj("member_id", m.id, "member_name", m.member_name, "pic", url(m.pic), "sex", m.sex,
                "age", age(m), "birthday", m.birthday.isEmpty() ? 0 : LocalDate.parse(m.birthday)
                        .atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                "height", m.height, "weight", m.weight, "signature", m.signature, "province", m.province,
                "city", m.city, "marry", m.marry, "child", m.child, "sexfor", m.sexfor, "interests", m.interests,
                "tags", m.tags, "occupation", m.occupation, "livetogether", m.livetogether,
                "education", m.education, "emotion", m.emotion,
                "imgs", m.imgs.stream().map(this::url).collect(Collectors.toList()), "is_vip", isVip(m) ? 1 : 0);
    }

    /** The caller's own profile, with its token and everything the app stores after login. */
    Map<String, Object> self(Member m, String token) {
        Map<String, Object> p = profile(m);
        p.putAll(obj("token", token, "mobile", m.mobile, "weixin", m.weixin, "qq", m.qq,
                "attention_num", follows.stream().filter(f -> f.from_id == m.id && visible(m.id, member(f.to_id))).count(),
                "fans_num", follows.stream().filter(f -> f.to_id == m.id && visible(m.id, member(f.from_id))).count(),
                "real_name", m.real_name, "id_card", m.id_card, "my_invitation_code", invitationCode(m),
                "vip_level", m.vip_level, "vip_expire", m.vip_expire));
        return p;
    }

    /** One dynamic as the feed shows it to the viewer: author, counts and the viewer's like and follow. */
    Map<String, Object> dyn(Dynamic d, int viewer) {
        Member a = member(d.member_id);
        Like mine = likes.stream().filter(l -> l.dynamic_id == d.id && l.member_id == viewer).findFirst().orElse(null);
        return obj("dynamic_id", d.id, "member_id", a.id, "tribe_id", d.tribe_id, "face", url(a.pic),
                "member_name", a.member_name, "is_vip", isVip(a) ? 1 : 0, "age", age(a), "sex", a.sex,
                "isAttention", follow(viewer, a.id) != null ? 1 : 0, "isLike", mine != null ? 1 : 0,
                "like_id", mine != null ? mine.id : 0,
                "like", likes.stream().filter(l -> l.dynamic_id == d.id).count(),
                "comment", comments.stream().filter(c -> c.dynamic_id == d.id).count(),
                "message", d.message, "province", a.province, "time", d.time,
                "imgArr", d.imgs.stream().map(this::url).collect(Collectors.toList()));
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long plusMonths(long time, int months) {
        return Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).plusMonths(months).toEpochSecond();
    }

    /** A date as "yyyy-MM-dd" from "yyyy-MM-dd[ HH:mm[:ss]]" (also with / or .) or unix seconds; null if neither. */
    static String parseDate(String text) {
        try {
            if (text.matches("\\d{9,}")) {
                long t = Long.parseLong(text);
                return Instant.ofEpochSecond(t > 99999999999L ? t / 1000 : t).atZone(ZoneId.systemDefault())
                        .toLocalDate().toString();
            }
            return LocalDate.parse(text.split(" ")[0].replace('/', '-').replace('.', '-'),
                    DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text split on commas, without blanks. */
    static List<String> split(String text) {
        return Arrays.stream(text.split("[,，]")).map(String::trim).filter(t -> !t.isEmpty())
                .collect(Collectors.toList());
    }

    static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
