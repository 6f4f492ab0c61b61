package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.main_fragment.MessageFragment;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.message.ChatHuhuanListActivity;
import com.talnobex.cn.businessmodel.message.ChatListFragment;
import com.talnobex.cn.businessmodel.message.CommentListFragment;
import com.talnobex.cn.businessmodel.message.NewsDetailsActivity;
import com.talnobex.cn.businessmodel.message.NewsListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages tab (conversations and a chat, comment notices, news, trumpets).
 */
public class MessageJobTest extends BackendTest {

    @Test
    public void chatShowsBothSidesAndASentMessageReachesTheOtherMember() {
        RecyclerView chats = list(messages(login("13800000001")), ChatListFragment.class, 2);
        assertEquals("陈浩然", text(chats, 0, R.id.name_tv));
        assertEquals("周末有空一起喝杯咖啡吗？", text(chats, 0, R.id.content_tv));
        assertEquals("张伟", text(chats, 1, R.id.name_tv));

        ChatDetailsActivity chat = tapNext(row(chats, 0));
        assertEquals("陈浩然", text(chat, R.id.title_name));
        RecyclerView bubbles = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> bubbles.getAdapter().getItemCount() == 3);
        // Oldest first; theirs on the left (type 0), mine on the right (type 1).
        assertEquals("你好，看了你的资料，很想认识一下", text(bubbles, 0, R.id.con_tv));
        assertEquals(0, bubbles.getAdapter().getItemViewType(0));
        assertEquals("你好呀，很高兴认识你", text(bubbles, 1, R.id.con_tv));
        assertEquals(1, bubbles.getAdapter().getItemViewType(1));
        assertEquals(0, bubbles.getAdapter().getItemViewType(2));

        // An empty message is refused by the screen itself.
        tap(chat, R.id.send_tv);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        EditText input = chat.findViewById(R.id.comment_et);
        input.setText("今晚七点见");
        tap(chat, R.id.send_tv);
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
        String token = api("loginpassword", null, "mobile", "13800000003", "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        for (int i = 1; i <= 8; i++) {
            api("messageadd", token, "dynamic_id", "1", "message", "第" + i + "条");
        }
        api("updatememberthird", token, "pic", "");
        MainActivity main = login("13800000001");
        RecyclerView comments = list(messages(main), CommentListFragment.class, 10);
        assertEquals("王思琪", text(comments, 0, R.id.name_tv));
        assertEquals("第8条", text(comments, 0, R.id.content_tv));
        // A load-more that fails is asked for again by the next pull, its page not skipped.
        pullAgainAfterAFailure(comments, -300);
        assertEquals(11, comments.getAdapter().getItemCount());
        // The oldest notice, on the other dynamic, by a VIP (badge shown; member 3 is none).
        assertEquals("看起来很好吃", text(comments, 10, R.id.content_tv));
        assertEquals(View.VISIBLE, row(comments, 10).findViewById(R.id.vip_img).getVisibility());
        // Member 3's rows, bound again into rows that showed others' pictures, show the default avatar.
        for (int i = 8; i <= 10; i++) {
            int at = i;
            waitUntil(() -> avatar(comments, at) == -1);
        }
        for (int i = 7; i >= 0; i--) {
            assertEquals(R.mipmap.ic_launcher, avatar(comments, i));
        }
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.vip_img).getVisibility());
        pull(comments, 300);
        assertEquals(10, comments.getAdapter().getItemCount());

        DynamicDetailsActivity dynamic = tapNext(row(comments, 0));
        waitUntil(() -> text(dynamic, R.id.con_tv).startsWith("周末一个人去看了场电影"));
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

        NewsDetailsActivity details = tapNext(row(news, 1).findViewById(R.id.details_tv));
        assertEquals("即日起，会员可查看所有用户的联系方式，并预约专属红娘服务。",
                text(details, R.id.content_tv).trim());
    }

    @Test
    public void trumpetsShowAndLeadToTheirMembers() {
        View tab = messages(login("13800000001")).getView();
        RecyclerView trumpets = tab.findViewById(R.id.chat_rlv);
        waitUntil(() -> trumpets.getAdapter().getItemCount() == 4);
        assertEquals("开启呼唤", text(trumpets, 0, R.id.name_tv));
        assertEquals("真诚交友，希望遇见对的人", text(trumpets, 1, R.id.name_tv));
        InfoDetailsActivity member = tapNext(row(trumpets, 1));
        waitUntil(() -> text(member, R.id.name_tv).equals("陈浩然"));

        ChatHuhuanListActivity all = tapNext(tab.findViewById(R.id.more_tv));
        RecyclerView list = all.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("上海的小伙伴们，周末一起看展吗？", text(list, 1, R.id.name_tv));
        assertTrue(text(list, 1, R.id.content_tv).endsWith(" | 160 | 48"));
        InfoDetailsActivity other = tapNext(row(list, 2));
        waitUntil(() -> text(other, R.id.name_tv).equals("李俊杰"));
    }

    @Test
    public void aFailedRefreshOfConversationsOrNewsLeavesThemToBePulledAgain() {
        MessageFragment tab = messages(login("13800000001"));
        pullAgainAfterAFailure(list(tab, ChatListFragment.class, 2), 300);
        pullAgainAfterAFailure(list(tab, NewsListFragment.class, 3), 300);
    }

    // ---- helpers

    /**
     * Pulls the list (as pull does) while the back end fails the request, then again until the
     * screen has put an answer into the list.
     */
    private void pullAgainAfterAFailure(RecyclerView list, int dy) {
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        backend.failNext(1);
        waitUntil(() -> {
            if (changes[0] > 0) {
                return true;
            }
            drag(list, dy);
            return false;
        });
    }

    /** The resource that the row's avatar was made from (-1 for a loaded picture, 0 for none). */
    private static int avatar(RecyclerView list, int position) {
        Drawable d = ((ImageView) row(list, position).findViewById(R.id.photo_img)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Opens the messages tab. */
    private static MessageFragment messages(MainActivity main) {
        tap(main, R.id.tab03_lv);
        return fragment(main.getSupportFragmentManager(), MessageFragment.class);
    }

    /** The list of the messages tab's page, once it shows count rows. */
    private static RecyclerView list(Fragment parent, Class<? extends Fragment> page, int count) {
        RecyclerView list = fragment(parent.getChildFragmentManager(), page).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }
}
