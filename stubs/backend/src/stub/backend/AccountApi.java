// Stand-in back end for the app's server: accounts, profiles, members and the social graph.
package stub.backend;

import stub.backend.State.Follow;
import stub.backend.State.Member;
import stub.backend.State.Report;
import stub.backend.State.Sms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import static stub.backend.StubBackend.fail;
import static stub.backend.StubBackend.obj;
import static stub.backend.StubBackend.ok;

/**
 * The account endpoints (SMS codes, register, login, password reset, deactivation), the own
 * profile (upload, update, view) and the members (lists, a member's page, follows, reports).
 */
class AccountApi {

    private static final Random RANDOM = new Random();
    /** The profile texts UPDATEMEMBERTHIRD copies when sent, empty ones included. */
    private static final List<String> TEXTS = Arrays.asList("pic", "member_name", "sex", "signature", "province",
            "city", "weixin", "qq", "marry", "child", "sexfor", "interests", "tags", "occupation", "livetogether",
            "education", "emotion", "real_name", "id_card");

    static void register(StubBackend b) {
        b.route("sendsns", false, AccountApi::sendSns);
        b.route("checkmobile", false, AccountApi::checkMobile);
        b.route("addmobile", false, AccountApi::addMobile);
        b.route("loginpassword", false, AccountApi::login);
        b.route("wxlogin", false, AccountApi::wxLogin);
        b.route("momberforget", false, AccountApi::forget);
        b.route("changestatus", true, AccountApi::changeStatus);
        b.route("updateimg", true, AccountApi::updateImg);
        b.route("updatememberthird", true, AccountApi::updateMember);
        b.route("getregisterdata", false, AccountApi::registerData);
        b.route("memberview", true, (s, r) -> ok(s.self(r.user, r.token)));
        b.route("memberdata", false, AccountApi::memberData);
        b.route("memberindex", false, (s, r) -> search(s, r, "province"));
        b.route("membersearch", false, (s, r) -> search(s, r, "area"));
        b.route("attentionadd", true, AccountApi::attentionAdd);
        b.route("attentionlist", false, AccountApi::attentionList);
        b.route("reportadd", true, AccountApi::reportAdd);
    }

    static int viewer(Req r) {
        return r.user == null ? 0 : r.user.id;
    }

    /** SENDSNS: a new 6-digit code for the mobile, printed instead of sent; its key goes back. */
    static Map<String, Object> sendSns(State s, Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        Sms code = new Sms();
        code.key = UUID.randomUUID().toString().replace("-", "");
        code.mobile = mobile;
        code.code = String.format("%06d", RANDOM.nextInt(1000000));
        code.expires = State.now() + 600;
        s.sms.add(code);
        s.lastCodes.put(mobile, code.code);
        System.out.println("SMS code for " + mobile + ": " + code.code);
        Map<String, Object> answer = ok(obj());
        answer.put("msg", "验证码已发送");
        answer.put("key", code.key);
        return answer;
    }

    /** The unused, unexpired code that verify_id names for this mobile, if verify matches it. */
    static Sms validCode(State s, Req r) {
        return s.sms.stream().filter(c -> c.key.equals(r.str("verify_id")) && c.mobile.equals(r.str("mobile"))
                && c.code.equals(r.str("verify")) && !c.used && c.expires > State.now()).findFirst().orElse(null);
    }

    static Map<String, Object> checkMobile(State s, Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        Member m = s.byMobile(mobile);
        return m != null && m.status == 1 ? fail("该手机号已注册") : ok(obj());
    }

    static Map<String, Object> addMobile(State s, Req r) {
        Member old = s.byMobile(r.str("mobile"));
        if (old != null && old.status == 1) {
            return fail("该手机号已注册");
        }
        Sms code = validCode(s, r);
        if (code == null) {
            return fail("验证码错误或已失效");
        }
        if (!r.has("password")) {
            return fail("请输入密码");
        }
        if (r.has("invitation_code") && s.members.stream()
                .noneMatch(m -> State.invitationCode(m).equalsIgnoreCase(r.str("invitation_code")))) {
            return fail("邀请码不存在");
        }
        code.used = true;
        Member m = new Member();
        m.id = s.seq++;
        m.mobile = code.mobile;
        m.password = State.hash(r.str("password"));
        m.member_name = "用户" + m.mobile.substring(7);
        s.members.add(m);
        return ok(s.self(m, s.login(m)));
    }

    static Map<String, Object> login(State s, Req r) {
        if (!r.has("mobile") || !r.has("password")) {
            return fail("请输入手机号和密码");
        }
        Member m = s.byMobile(r.str("mobile"));
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (!m.password.equals(State.hash(r.str("password")))) {
            return fail("密码错误");
        }
        if (m.status != 1) {
            return fail("该账号已注销");
        }
        return ok(s.self(m, s.login(m)));
    }

    /** WXLOGIN: the member of this openid, created at its first login. */
    static Map<String, Object> wxLogin(State s, Req r) {
        String openid = r.str("openid");
        if (openid.isEmpty()) {
            return fail("微信授权失败");
        }
        Member m = s.members.stream().filter(x -> x.openid.equals(openid)).findFirst().orElse(null);
        if (m != null && m.status != 1) {
            return fail("该账号已注销");
        }
        if (m == null) {
            m = new Member();
            m.id = s.seq++;
            m.openid = openid;
            m.member_name = "微信用户" + m.id;
            s.members.add(m);
        }
        return ok(s.self(m, s.login(m)));
    }

    /** MOMBERFORGET: a new password for the mobile, against an SMS code of SENDSNS. */
    static Map<String, Object> forget(State s, Req r) {
        Member m = s.byMobile(r.str("mobile"));
        if (m == null || m.status != 1) {
            return fail("该手机号未注册");
        }
        Sms code = validCode(s, r);
        if (code == null) {
            return fail("验证码错误或已失效");
        }
        if (!r.has("password")) {
            return fail("请输入新密码");
        }
        if (!r.str("password").equals(r.str("repassword"))) {
            return fail("两次输入的密码不一致");
        }
        code.used = true;
        m.password = State.hash(r.str("password"));
        return ok(obj());
    }

    /** CHANGESTATUS: deactivates the caller and ends all its sessions. */
    static Map<String, Object> changeStatus(State s, Req r) {
        r.user.status = 0;
        s.sessions.values().removeIf(id -> id == r.user.id);
        return ok(obj());
    }

    /** UPDATEIMG: keeps the "file" part and answers the URL it is served at. */
    static Map<String, Object> updateImg(State s, Req r) {
        Req.Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return fail("请选择图片");
        }
        String ext = file.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = "u" + s.seq++ + (ext.isEmpty() ? ".jpg" : ext);
        s.uploads.put(name, file.bytes);
        return ok(s.base + "uploads/" + name);
    }

    /** UPDATEMEMBERTHIRD: copies every profile field sent onto the caller, answers the profile. */
    static Map<String, Object> updateMember(State s, Req r) throws Exception {
        if (r.has("sex") && !r.str("sex").matches("[12]")) {
            return fail("请选择性别");
        }
        if (r.has("height") && !r.str("height").matches("\\d+") || r.has("weight") && !r.str("weight").matches("\\d+")) {
            return fail("身高和体重须为整数");
        }
        String birthday = r.has("birthday") ? State.parseDate(r.str("birthday")) : "";
        if (birthday == null) {
            return fail("生日格式不正确");
        }
        if (r.has("id_card") && !r.str("id_card").matches("\\d{17}[\\dXx]")) {
            return fail("身份证号格式不正确");
        }
        Member m = r.user;
        for (String key : TEXTS) {
            if (r.params.containsKey(key)) {  // sent empty: cleared (a contact the user removed)
                Member.class.getDeclaredField(key).set(m, r.str(key));
            }
        }
        m.height = r.num("height", m.height);
        m.weight = r.num("weight", m.weight);
        m.birthday = birthday.isEmpty() ? m.birthday : birthday;
        if (r.params.containsKey("imgs")) {  // sent empty: the member removed every photo
            m.imgs = Arrays.stream(r.str("imgs").split("\\|")).filter(i -> !i.isEmpty()).collect(Collectors.toList());
        }
        return ok(s.self(m, r.token));
    }

    /** GETREGISTERDATA: the option lists; tags and interests as {name, value, checked}. */
    static Map<String, Object> registerData(State s, Req r) {
        Map<String, Object> data = obj();
        s.register.forEach((key, list) -> {
            if (key.equals("tagsArr") || key.equals("interestsArr")) {
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    items.add(obj("name", list.get(i), "value", String.valueOf(i + 1), "checked", false));
                }
                data.put(key, items);
            } else {
                data.put(key, list);
            }
        });
        return ok(data);
    }

    /** MEMBERDATA: another member's page: profile, contacts, is_attention (1/2) and dynamics. */
    static Map<String, Object> memberData(State s, Req r) {
        int viewer = viewer(r);
        Member m = s.member(r.num("member_id", 0));
        if (!s.visible(viewer, m)) {
            return fail("该用户不存在");
        }
        Map<String, Object> data = s.profile(m);
        data.putAll(obj("weixin", m.weixin, "qq", m.qq, "interests", State.split(m.interests),
                "tags", State.split(m.tags), "is_attention", s.follow(viewer, m.id) != null ? 1 : 2,
                "dynamic", obj("list", FeedApi.feed(s, viewer, d -> d.member_id == m.id, 1, 20))));
        return ok(data);
    }

    /**
     * MEMBERINDEX and MEMBERSEARCH: visible members but the caller, filtered by each non-empty
     * parameter (sex, "min,max" ranges of height/weight/age, provinces, city, child, sexfor, marry),
     * VIPs first then the newest, 10 a page.
     */
    static Map<String, Object> search(State s, Req r, String provinceKey) {
        int viewer = viewer(r);
        List<Member> found = s.members.stream().filter(m -> m.id != viewer && s.visible(viewer, m)
                && (!r.has("sex") || m.sex.equals(r.str("sex")))
                && inRange(m.height, r.str("height")) && inRange(m.weight, r.str("weight"))
                && inRange(s.age(m), r.str("age")) && oneOf(m.province, r.str(provinceKey))
                && same(m.city, r.str("city")) && same(m.child, r.str("child"))
                && same(m.sexfor, r.str("sexfor")) && same(m.marry, r.str("marry")))
                .sorted(Comparator.comparing((Member m) -> s.isVip(m) ? 0 : 1).thenComparing(m -> -m.id))
                .collect(Collectors.toList());
        return ok(page(found, r.num("page", 1), 10).stream().map(s::profile).collect(Collectors.toList()));
    }

    static boolean inRange(int value, String range) {
        String[] ends = range.split(",");
        if (ends.length != 2 || !ends[0].trim().matches("\\d+") || !ends[1].trim().matches("\\d+")) {
            return true;
        }
        return value >= Integer.parseInt(ends[0].trim()) && value <= Integer.parseInt(ends[1].trim());
    }

    /** Whether the province is one of the comma-joined names ("广东" and "广东省" match). */
    static boolean oneOf(String province, String names) {
        List<String> list = State.split(names);
        return list.isEmpty() || list.contains("不限") || !province.isEmpty()
                && list.stream().anyMatch(n -> n.startsWith(province) || province.startsWith(n));
    }

    static boolean same(String value, String wanted) {
        return wanted.isEmpty() || wanted.equals("不限") || value.equals(wanted);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** ATTENTIONADD: follows the member (answers 1) or, when already following, unfollows (2). */
    static Map<String, Object> attentionAdd(State s, Req r) {
        Member m = s.member(r.num("member_id", 0));
        if (m == null || m.status != 1) {
            return fail("该用户不存在");
        }
        if (m.id == r.user.id) {
            return fail("不能关注自己");
        }
        Follow f = s.follow(r.user.id, m.id);
        if (f != null) {
            s.follows.remove(f);
            return ok(2);
        }
        f = new Follow();
        f.from_id = r.user.id;
        f.to_id = m.id;
        f.time = State.now();
        s.follows.add(f);
        return ok(1);
    }

    /** ATTENTIONLIST: whom form_id follows, or who follows member_id; the other member each, newest first. */
    static Map<String, Object> attentionList(State s, Req r) {
        boolean following = r.has("form_id");
        int id = r.num(following ? "form_id" : "member_id", 0);
        if (id == 0) {
            return fail("缺少会员编号");
        }
        List<Object> list = new ArrayList<>();
        s.follows.stream().sorted(Comparator.comparingLong((Follow f) -> -f.time))
                .filter(f -> following ? f.from_id == id : f.to_id == id).forEach(f -> {
                    Member m = s.member(following ? f.to_id : f.from_id);
                    if (s.visible(viewer(r), m)) {
                        list.add(obj("member_id", m.id, "pic", s.url(m.pic), "from_name", m.member_name,
                                "age", s.age(m), "height", m.height, "weight", m.weight, "sex", m.sex,
                                "is_vip", s.isVip(m) ? 1 : 0, "create_time", f.time));
                    }
                });
        return ok(obj("list", list));
    }

    /** REPORTADD: records a report of a member or dynamic; report_type 5 blocks it for the caller. */
    static Map<String, Object> reportAdd(State s, Req r) {
        String type = r.str("type");
        int id = r.num("relation_id", 0);
        boolean exists = type.equals("member") ? s.member(id) != null : type.equals("dynamic") && s.dynamic(id) != null;
        if (!exists) {
            return fail("举报对象不存在");
        }
        if (r.num("report_type", 0) == 0) {
            return fail("请选择举报类型");
        }
        if (type.equals("member") && id == r.user.id) {
            return fail("不能举报自己");
        }
        boolean again = s.reports.stream().anyMatch(x -> x.reporter_id == r.user.id && x.type.equals(type)
                && x.relation_id == id && x.report_type == r.num("report_type", 0));
        if (!again) {
            Report report = new Report();
            report.reporter_id = r.user.id;
            report.type = type;
            report.relation_id = id;
            report.report_type = r.num("report_type", 0);
            report.time = State.now();
            s.reports.add(report);
        }
        return ok(obj());
    }
}
