package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.main_fragment.MessageFragment;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.message.ChatHuhuanListActivity;
import com.talnobex.cn.businessmodel.message.ChatListFragment;
import com.talnobex.cn.businessmodel.message.CommentListFragment;
import com.talnobex.cn.businessmodel.message.NewsDetailsActivity;
import com.talnobex.cn.businessmodel.message.NewsListFragment;
import com.talnobex.cn.net.UrlAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * J15-J18: the messages tab (conversations and a chat, comment notices, news, trumpets).
 */
public class MessageJobTest extends BackendTest {

    @Test
    public void chatShowsBothSidesAndASentMessageReachesTheOtherMember() {
        RecyclerView chats = list(messages(login("13800000001")), ChatListFragment.class, 2);
        assertEquals("陈浩然", text(chats, 0, R.id.name_tv));
        assertEquals("周末有空一起喝杯咖啡吗？", text(chats, 0, R.id.content_tv));
        assertEquals("张伟", text(chats, 1, R.id.name_tv));

        ChatDetailsActivity chat = tap(row(chats, 0));
        assertEquals("陈浩然", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
        RecyclerView bubbles = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> bubbles.getAdapter().getItemCount() == 3);
        // Oldest first; theirs on the left (type 0), mine on the right (type 1).
        assertEquals("你好，看了你的资料，很想认识一下", text(bubbles, 0, R.id.con_tv));
        assertEquals(0, bubbles.getAdapter().getItemViewType(0));
        assertEquals("你好呀，很高兴认识你", text(bubbles, 1, R.id.con_tv));
        assertEquals(1, bubbles.getAdapter().getItemViewType(1));
        assertEquals(0, bubbles.getAdapter().getItemViewType(2));

        // An empty message is refused by the screen itself.
        click(chat.findViewById(R.id.send_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        EditText input = chat.findViewById(R.id.comment_et);
        input.setText("今晚七点见");
        click(chat.findViewById(R.id.send_tv));
        waitUntil(() -> bubbles.getAdapter().getItemCount() == 4);
        assertEquals("今晚七点见", text(bubbles, 3, R.id.con_tv));
        assertEquals(1, bubbles.getAdapter().getItemViewType(3));
        assertEquals("", input.getText().toString());
        pull(chats, 300);
        assertEquals("今晚七点见", text(chats, 0, R.id.content_tv));

        RecyclerView theirs = list(messages(login("13800000002")), ChatListFragment.class, 2);
        assertEquals("林小雨", text(theirs, 0, R.id.name_tv));
        assertEquals("今晚七点见", text(theirs, 0, R.id.content_tv));
    }

    @Test
    public void commentNoticesPageRefreshAndLeadToTheDynamic() throws Exception {
        // Another member comments eight more times on member 1's first dynamic: 11 notices in all.
        String token = JsonParser.parseString(api(null, "loginpassword", "mobile", "13800000003",
                "password", "123456")).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        for (int i = 1; i <= 8; i++) {
            api(token, "messageadd", "dynamic_id", "1", "message", "第" + i + "条");
        }
        MainActivity main = login("13800000001");
        RecyclerView comments = list(messages(main), CommentListFragment.class, 10);
        assertEquals("王思琪", text(comments, 0, R.id.name_tv));
        assertEquals("第8条", text(comments, 0, R.id.content_tv));
        pull(comments, -300);
        assertEquals(11, comments.getAdapter().getItemCount());
        // The oldest notice, on the other dynamic, by a VIP (badge shown; member 3 is none).
        assertEquals("看起来很好吃", text(comments, 10, R.id.content_tv));
        assertEquals(View.VISIBLE, row(comments, 10).findViewById(R.id.vip_img).getVisibility());
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.vip_img).getVisibility());
        pull(comments, 300);
        assertEquals(10, comments.getAdapter().getItemCount());

        DynamicDetailsActivity dynamic = tap(row(comments, 0));
        TextView message = dynamic.findViewById(R.id.con_tv);
        waitUntil(() -> message.getText().toString().startsWith("周末一个人去看了场电影"));
    }

    @Test
    public void noticesListAndOpenOneWithItsText() {
        MainActivity main = login("13800000001");
        RecyclerView news = list(messages(main), NewsListFragment.class, 3);
        assertEquals("系统通知：平台全新改版上线", text(news, 0, R.id.title_tv));
        assertEquals("关于打击虚假账号的公告", text(news, 2, R.id.title_tv));
        // There is no second page: a pull up leaves the three, a pull down reloads them.
        pull(news, -300);
        assertEquals(3, news.getAdapter().getItemCount());
        pull(news, 300);
        assertEquals(3, news.getAdapter().getItemCount());

        NewsDetailsActivity details = tap(row(news, 1).findViewById(R.id.details_tv));
        assertEquals("即日起，会员可查看所有用户的联系方式，并预约专属红娘服务。",
                ((TextView) details.findViewById(R.id.content_tv)).getText().toString().trim());
    }

    @Test
    public void trumpetsShowAndLeadToTheirMembers() {
        View tab = messages(login("13800000001")).getView();
        RecyclerView trumpets = tab.findViewById(R.id.chat_rlv);
        waitUntil(() -> trumpets.getAdapter().getItemCount() == 4);
        assertEquals("开启呼唤", text(trumpets, 0, R.id.name_tv));
        assertEquals("真诚交友，希望遇见对的人", text(trumpets, 1, R.id.name_tv));
        InfoDetailsActivity member = tap(row(trumpets, 1));
        TextView name = member.findViewById(R.id.name_tv);
        waitUntil(() -> name.getText().toString().equals("陈浩然"));

        ChatHuhuanListActivity all = tap(tab.findViewById(R.id.more_tv));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("上海的小伙伴们，周末一起看展吗？", text(list, 1, R.id.name_tv));
        assertTrue(text(list, 1, R.id.content_tv).endsWith(" | 160 | 48"));
        member = tap(row(list, 2));
        TextView other = member.findViewById(R.id.name_tv);
        waitUntil(() -> other.getText().toString().equals("李俊杰"));
    }

    // ---- helpers (MatchmakerJobTest uses them too)

    /** Logs in on the login screen as the app does (password 123456) and opens the main screen. */
    static MainActivity login(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.pass_et)).setText("123456");
        click(login.findViewById(R.id.check_lv));
        return tap(login.findViewById(R.id.login_btn));
    }

    /** Opens the messages tab. */
    static MessageFragment messages(MainActivity main) {
        click(main.findViewById(R.id.tab03_lv));
        return fragment(main.getSupportFragmentManager(), MessageFragment.class);
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the messages tab's page, once it shows count rows. */
    static RecyclerView list(Fragment parent, Class<? extends Fragment> page, int count) {
        RecyclerView list = fragment(parent.getChildFragmentManager(), page).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps the view, letting the tap's debounce pass. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and opens the activity that its screen starts then. */
    static <T extends Activity> T tap(View view) {
        click(view);
        Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return next((Activity) context);
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Pulls the list's refresh layout, down (dy > 0) at its top to refresh or up at its end to load
     * more, and waits until the screen has put the answer into the list.
     */
    static void pull(RecyclerView list, int dy) {
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        row(list, dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2},
                {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 10, 200 + m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        waitUntil(() -> changes[0] > 0);
    }

    /** Calls the back end as another client would: a form POST, with the token when given. */
    static String api(String token, String endpoint, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(UrlAddress.BASE + "api/" + endpoint).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
