// Stand-in back end for the app's server: tribes, dynamics, likes, comments and private chat.
package stub.backend;

import stub.backend.State.Chat;
import stub.backend.State.Comment;
import stub.backend.State.Dynamic;
import stub.backend.State.Like;
import stub.backend.State.Member;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stub.backend.AccountApi.page;
import static stub.backend.AccountApi.viewer;
import static stub.backend.StubBackend.fail;
import static stub.backend.StubBackend.obj;
import static stub.backend.StubBackend.ok;

/**
 * The feed endpoints (tribes, dynamics, likes, comments and comment notices) and the private chat
 * (conversations, messages, sending). Lists are newest first.
 */
class FeedApi {

    static void register(StubBackend b) {
        b.route("tribeindex", false, FeedApi::tribes);
        b.route("dynamicindex", false, FeedApi::dynamicIndex);
        b.route("dynamicmylist", false, FeedApi::dynamicMyList);
        b.route("dynamicadd", true, FeedApi::dynamicAdd);
        b.route("likeadd", true, FeedApi::likeAdd);
        b.route("cancellike", true, FeedApi::cancelLike);
        b.route("messageindex", false, FeedApi::comments);
        b.route("messageadd", true, FeedApi::commentAdd);
        b.route("messageunread", true, FeedApi::commentNotices);
        b.route("msgrecordfriend", true, FeedApi::conversations);
        b.route("msgrecordindex", true, FeedApi::chatMessages);
        b.route("msgrecordadd", true, FeedApi::chatAdd);
    }

    /** The dynamics the viewer may see that pass the filter, newest first, one page of them. */
    static List<Map<String, Object>> feed(State s, int viewer, Predicate<Dynamic> filter, int page, int size) {
        List<Dynamic> found = s.dynamics.stream().filter(d -> filter.test(d) && !s.hidden(viewer, d))
                .sorted(Comparator.comparingLong((Dynamic d) -> -d.time).thenComparing(d -> -d.id))
                .collect(Collectors.toList());
        return page(found, page, size).stream().map(d -> s.dyn(d, viewer)).collect(Collectors.toList());
    }

    /** TRIBEINDEX: the tribes in their order; hits = the number of dynamics in each. */
    static Map<String, Object> tribes(State s, Req r) {
        return ok(obj("list", s.tribes.stream().sorted(Comparator.comparingInt(t -> t.sort))
                .map(t -> obj("tribe_id", t.id, "name", t.name, "icon", s.url(t.icon), "pic", s.url(t.pic),
                        "info", t.info, "hits", s.dynamics.stream().filter(d -> d.tribe_id == t.id
                                && !s.hidden(0, d)).count()))
                .collect(Collectors.toList())));
    }

    /** DYNAMICINDEX: one dynamic by dynamic_id, else a page of the feed (of tribe_id when not 0). */
    static Map<String, Object> dynamicIndex(State s, Req r) {
        int viewer = viewer(r);
        if (r.has("dynamic_id")) {
            Dynamic d = s.dynamic(r.num("dynamic_id", 0));
            if (d == null || s.hidden(viewer, d)) {
                return fail("动态不存在");
            }
            return ok(obj("list", Collections.singletonList(s.dyn(d, viewer))));
        }
        int tribe = r.num("tribe_id", 0);
        return ok(obj("list", feed(s, viewer, d -> tribe == 0 || d.tribe_id == tribe, r.num("page", 1), 10)));
    }

    /** DYNAMICMYLIST: a page of member_id's dynamics (the caller's when member_id is empty). */
    static Map<String, Object> dynamicMyList(State s, Req r) {
        int member = r.num("member_id", viewer(r));
        if (member == 0) {
            return fail("请先登录");
        }
        return ok(obj("list", feed(s, viewer(r), d -> d.member_id == member, r.num("page", 1), 10)));
    }

    /** DYNAMICADD: a new dynamic of the caller from title and the "|"-joined imgs. */
    static Map<String, Object> dynamicAdd(State s, Req r) {
        List<String> imgs = Arrays.stream(r.str("imgs").split("\\|")).filter(i -> !i.isEmpty())
                .collect(Collectors.toList());
        if (!r.has("title") && imgs.isEmpty()) {
            return fail("请输入动态内容");
        }
        if (imgs.size() > 8) {
            return fail("最多上传8张图片");
        }
        int tribe = r.num("tribe_id", 0);
        if (tribe != 0 && s.tribe(tribe) == null) {
            return fail("话题不存在");
        }
        Dynamic d = new Dynamic();
        d.id = s.seq++;
        d.member_id = r.user.id;
        d.tribe_id = tribe;
        d.message = r.str("title");
        d.imgs = imgs;
        d.time = State.now();
        s.dynamics.add(d);
        return ok(obj("dynamic_id", d.id));
    }

    /** LIKEADD: the caller likes the dynamic; answers the like's id (the same one when liked before). */
    static Map<String, Object> likeAdd(State s, Req r) {
        Dynamic d = s.dynamic(r.num("dynamic_id", 0));
        if (d == null || s.hidden(r.user.id, d)) {
            return fail("动态不存在");
        }
        Like like = s.likes.stream().filter(l -> l.dynamic_id == d.id && l.member_id == r.user.id)
                .findFirst().orElse(null);
        if (like == null) {
            like = new Like();
            like.id = s.seq++;
            like.dynamic_id = d.id;
            like.member_id = r.user.id;
            s.likes.add(like);
        }
        return ok(like.id);
    }

    /** CANCELLIKE: removes the caller's like like_id. */
    static Map<String, Object> cancelLike(State s, Req r) {
        int id = r.num("like_id", 0);
        if (!s.likes.removeIf(l -> l.id == id && l.member_id == r.user.id)) {
            return fail("尚未点赞");
        }
        return ok(obj());
    }

    /** MESSAGEINDEX: a page of the dynamic's comments, with each commenter. */
    static Map<String, Object> comments(State s, Req r) {
        int viewer = viewer(r);
        Dynamic d = s.dynamic(r.num("dynamic_id", 0));
        if (d == null || s.hidden(viewer, d)) {
            return fail("动态不存在");
        }
        List<Comment> found = s.comments.stream()
                .filter(c -> c.dynamic_id == d.id && s.visible(viewer, s.member(c.member_id)))
                .sorted(Comparator.comparingLong((Comment c) -> -c.time).thenComparing(c -> -c.id))
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Comment c : page(found, r.num("page", 1), 10)) {
            Member m = s.member(c.member_id);
            list.add(obj("comment_id", c.id, "member_id", m.id, "pic", s.url(m.pic), "is_vip", s.isVip(m) ? 1 : 0,
                    "member_name", m.member_name, "message", c.message, "sex", m.sex, "age", s.age(m),
                    "create_time", c.time));
        }
        return ok(obj("list", list));
    }

    /** MESSAGEADD: the caller's comment on the dynamic; the author sees it unread in MESSAGEUNREAD. */
    static Map<String, Object> commentAdd(State s, Req r) {
        Dynamic d = s.dynamic(r.num("dynamic_id", 0));
        if (d == null || s.hidden(r.user.id, d)) {
            return fail("动态不存在");
        }
        if (!r.has("message")) {
            return fail("请输入评论内容");
        }
        Comment c = new Comment();
        c.id = s.seq++;
        c.dynamic_id = d.id;
        c.member_id = r.user.id;
        c.message = r.str("message");
        c.time = State.now();
        c.read = d.member_id == r.user.id;
        s.comments.add(c);
        return ok(obj("comment_id", c.id));
    }

    /** MESSAGEUNREAD: a page of others' comments on the caller's dynamics (is_read as it was), then read. */
    static Map<String, Object> commentNotices(State s, Req r) {
        int me = r.user.id;
        List<Comment> found = s.comments.stream().filter(c -> c.member_id != me && s.dynamic(c.dynamic_id) != null
                && s.dynamic(c.dynamic_id).member_id == me && s.visible(me, s.member(c.member_id)))
                .sorted(Comparator.comparingLong((Comment c) -> -c.time).thenComparing(c -> -c.id))
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Comment c : page(found, r.num("page", 1), 10)) {
            Member m = s.member(c.member_id);
            list.add(obj("comment_id", c.id, "member_id", m.id, "pic", s.url(m.pic), "is_vip", s.isVip(m) ? 1 : 0,
                    "member_name", m.member_name, "title", c.message, "create_time", c.time,
                    "dynamic_id", c.dynamic_id, "tribe_id", s.dynamic(c.dynamic_id).tribe_id, "is_read", c.read ? 1 : 0));
            c.read = true;
        }
        return ok(obj("list", list));
    }

    private static List<Chat> newestFirst(State s, Predicate<Chat> filter) {
        return s.chats.stream().filter(filter)
                .sorted(Comparator.comparingLong((Chat c) -> -c.time).thenComparing(c -> -c.id))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> person(State s, int id) {
        Member m = s.member(id);
        return obj("member_id", m.id, "member_name", m.member_name, "pic", s.url(m.pic));
    }

    /** MSGRECORDFRIEND: one row per partner of the caller with the last message; the partner in from_id/fromUser. */
    static Map<String, Object> conversations(State s, Req r) {
        int me = r.user.id;
        Map<Integer, Chat> last = new LinkedHashMap<>();
        for (Chat c : newestFirst(s, c -> c.from_id == me || c.to_id == me)) {
            int other = c.from_id == me ? c.to_id : c.from_id;
            if (s.visible(me, s.member(other))) {
                last.putIfAbsent(other, c);
            }
        }
        List<Object> rows = new ArrayList<>();
        last.forEach((other, c) -> rows.add(obj("from_id", other, "to_id", me, "content", c.content,
                "create_time", c.time, "fromUser", person(s, other),
                "unread", s.chats.stream().filter(x -> x.from_id == other && x.to_id == me && !x.read).count())));
        return ok(rows);
    }

    /** MSGRECORDINDEX: the last 200 messages between from_id and to_id (one must be the caller), newest first. */
    static Map<String, Object> chatMessages(State s, Req r) {
        int me = r.user.id;
        int a = r.num("from_id", 0);
        int b = r.num("to_id", 0);
        if (a != me && b != me) {
            return fail("无权查看该会话");
        }
        int other = a == me ? b : a;
        List<Object> list = new ArrayList<>();
        for (Chat c : page(newestFirst(s, c -> c.from_id == me && c.to_id == other
                || c.from_id == other && c.to_id == me), 1, 200)) {
            list.add(obj("id", c.id, "from_id", c.from_id, "to_id", c.to_id, "content", c.content,
                    "msg_type", c.msg_type, "create_time", c.time,
                    "fromUser", person(s, c.from_id), "toUser", person(s, c.to_id)));
            c.read |= c.to_id == me;
        }
        return ok(obj("list", list));
    }

    /** MSGRECORDADD: the caller's message to to_id, unless either blocked the other. */
    static Map<String, Object> chatAdd(State s, Req r) {
        int me = r.user.id;
        if (r.num("from_id", me) != me) {
            return fail("发送人与登录账号不符");
        }
        Member to = s.member(r.num("to_id", 0));
        if (to == null || to.status != 1 || to.id == me) {
            return fail("对方不存在");
        }
        if (s.blocked(me, to.id)) {
            return fail("你们之间已拉黑，无法发送消息");
        }
        if (!r.has("content")) {
            return fail("请输入消息内容");
        }
        Chat c = new Chat();
        c.id = s.seq++;
        c.from_id = me;
        c.to_id = to.id;
        c.content = r.str("content");
        c.msg_type = r.has("msg_type") ? r.str("msg_type") : "text";
        c.time = State.now();
        s.chats.add(c);
        return ok(obj("id", c.id));
    }
}
