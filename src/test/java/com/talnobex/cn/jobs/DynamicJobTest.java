/*
 * Drives the dynamics feature through the real screens against the stub back end: the feed tab of
 * MainActivity, a dynamic's page, the banner, a tribe's page and publishing. Most tests log in as
 * member 1, open the feed with feed(), which waits for its first page of 10 rows, and then tap
 * rows or views and wait on texts, icons and adapter counts. Tests that hold or stop the back end
 * check that early taps or failed loads open nothing and that lists can still load afterwards.
 * shows() reads a row only while it is laid out, so waits can poll a position whose view may be
 * rebound.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.sylanex.ImagePagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.dynamic.BannerDetailsActivity;
import com.talnobex.cn.businessmodel.dynamic.DynamicDetailsActivity;
import com.talnobex.cn.businessmodel.dynamic.ReleaseDynamicActivity;
import com.talnobex.cn.businessmodel.dynamic.SubjectDetailsActivity;
import com.talnobex.cn.businessmodel.main_fragment.DynamicFragment;
import com.talnobex.cn.businessmodel.mine.my_info.InfoActionFragment;
import com.talnobex.cn.net.UrlAddress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.List;

import stub.backend.StubBackend;

/**
 * The feed, a dynamic's page, a tribe's page and publishing, as the woman member
 * 13800000001 (member 1, who likes and follows the author of dynamic 2). On a common phone's screen:
 * on Robolectric's default 470dp the comment list of a dynamic with photos gets no height.
 */
@Config(qualifiers = "w360dp-h640dp")
public class DynamicJobTest extends BackendTest {

    @Test
    public void feedPagesLikesFollowsAndOpensADynamic() {
        // The one-argument login gives back the MainActivity it opened.
        MainActivity main = login("13800000001");
        RecyclerView feed = feed(main);
        // Row 1 is the post member 1 already likes and whose author she follows, so it starts at 3
        // likes and 已关注.
        View second = row(feed, 1);
        assertEquals("今天健身打卡，坚持第100天！", text(second, R.id.content_tv));
        assertEquals("3", text(second, R.id.line_num_tv));
        assertEquals("已关注", text(second, R.id.guanzhu_tv));

        // Liked before: the tap cancels it, a second tap likes again; counts and marks follow.
        tap(second.findViewById(R.id.like_img));
        // Each check fetches the row again through row() or shows(), because the adapter rebinds
        // after each answer and an earlier view may no longer show that position.
        waitUntil(() -> shows(feed, 1, R.id.line_num_tv, "2"));
        assertEquals(R.mipmap.icon_info_zan, icon(row(feed, 1), R.id.like_img));
        tap(row(feed, 1).findViewById(R.id.like_img));
        waitUntil(() -> shows(feed, 1, R.id.line_num_tv, "3"));
        assertEquals(R.mipmap.icon_info_zan_true, icon(row(feed, 1), R.id.like_img));
        // Tapping the follow mark of a followed author unfollows, and the label becomes "+ 关注".
        tap(row(feed, 1).findViewById(R.id.guanzhu_tv));
        waitUntil(() -> shows(feed, 1, R.id.guanzhu_tv, "+ 关注"));

        // A pull at the end loads the eleventh; a pull at the top reloads what the back end holds.
        pull(feed, -400);
        // Eleven rows means the back end held one dynamic beyond the first page of 10.
        waitUntil(() -> feed.getAdapter().getItemCount() == 11);
        pull(feed, 400);
        // The refresh falls back to one page of 10, and the unfollow and the restored like count
        // of 3 persist because they come from the back end.
        waitUntil(() -> feed.getAdapter().getItemCount() == 10 && shows(feed, 1, R.id.guanzhu_tv, "+ 关注"));
        assertEquals("3", text(feed, 1, R.id.line_num_tv));

        // The post is tapped after the refresh, and its page has to show the same text.
        DynamicDetailsActivity details = tapNext(row(feed, 1));
        waitUntil(() -> text(details, R.id.con_tv).equals("今天健身打卡，坚持第100天！"));
    }

    @Test
    public void bannerWithAnArticleAndTribesOpenTheirPages() {
        MainActivity main = login("13800000001");
        // A tribe tapped before the tribes have come opens a page that closes at once.
        SubjectDetailsActivity early = backend.holding(() -> {
            tap(main, R.id.tab02_lv);
            return tapNext(fragment(main.getSupportFragmentManager(), DynamicFragment.class).getView()
                    .findViewById(R.id.subject_01_lv));
        });
        assertTrue(early.isFinishing());
        // The tab's root view is the feed list's grandparent, and it holds the tribe labels and
        // the banner.
        View tab = (View) feed(main).getParent().getParent();
        assertEquals("情感树洞", text(tab, R.id.tribe_tv_01));
        assertEquals("2", text(tab, R.id.tribe_num_tv_01));
        assertEquals("婚恋经验", text(tab, R.id.tribe_name_tv_04));

        // Page 0 carries an article, page 1 none (its tap is ignored).
        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() == 2);
        tap(pager.getChildAt(1).findViewById(R.id.id_image));
        assertNull(shadowOf(main).getNextStartedActivity());
        BannerDetailsActivity banner = tapNext(pager.getChildAt(0).findViewById(R.id.id_image));
        assertTrue(text(banner, R.id.content_tv).contains("初次见面请选择公共场所"));

        SubjectDetailsActivity tribe = tapNext(tab.findViewById(R.id.subject_03_lv));
        assertEquals("兴趣爱好", text(tribe, R.id.name_tv));
        assertEquals("因为同样的爱好走到一起", text(tribe, R.id.info_tv));
        SlidingTabLayout tabs = tribe.findViewById(R.id.tablayout);
        assertEquals("最新", tabs.getTitleView(0).getText().toString());
        assertEquals("热门", tabs.getTitleView(1).getText().toString());
        // Each tab lists the tribe's own dynamics only (3, 6 and 11), and opens one with its tribe.
        List<Fragment> pages = tribe.getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page instanceof InfoActionFragment) {
                RecyclerView list = page.getView().findViewById(R.id.list_rlv);
                waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
                assertEquals("推荐一本书：《小王子》，每次读都有新的感受。", text(list, 0, R.id.content_tv));
                assertEquals("学做了一道红烧排骨，成功！", text(list, 2, R.id.content_tv));
            }
        }
        // Row 1 of the first tab list opens a dynamic's page that carries tribe_id 3 in its
        // intent.
        RecyclerView first = pages.stream().filter(InfoActionFragment.class::isInstance).findFirst().get()
                .getView().findViewById(R.id.list_rlv);
        DynamicDetailsActivity details = tapNext(row(first, 1));
        assertEquals(3, details.getIntent().getIntExtra("tribe_id", 0));
        waitUntil(() -> text(details, R.id.con_tv).equals("西湖边拍的照片，分享给大家。"));
    }

    @Test
    public void dynamicPageShowsPhotosCommentsAndTakesCommentsAndLikes() {
        MainActivity main = login("13800000001");
        DynamicDetailsActivity details = tapNext(row(feed(main), 1));
        RecyclerView comments = details.findViewById(R.id.comment_rlv);
        // Waiting for both the 2 comments and the author's name ensures the post and its comments
        // have both arrived.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2 && text(details, R.id.name_tv).equals("陈浩然"));
        assertEquals("太自律了，佩服！", text(comments, 0, R.id.content_tv));
        assertEquals("2", text(details, R.id.message_tv));
        assertEquals("已关注", text(details, R.id.guanzhu_tv));

        RecyclerView photos = details.findViewById(R.id.photo_rlv);
        // Photo row 1 opens ImagePagerActivity at index 1, and element 1 of its URL list is
        // photo3.png.
        tap(row(photos, 1));
        Intent viewer = started(details);
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("image_index", 0));
        assertTrue(((List<?>) viewer.getSerializableExtra("image_urls")).get(1).toString().endsWith("/static/photo3.png"));

        // An empty comment is refused on the spot; a written one shows first at once.
        tap(details, R.id.send_tv);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        EditText input = details.findViewById(R.id.comment_et);
        // Nine comments go out from 加油9 down to 加油1, each waiting for the input to clear, so they
        // are posted in order and 加油1 is newest. With the 2 earlier comments that makes 11, of
        // which the first page holds 10.
        for (int i = 9; i >= 1; i--) {
            input.setText("加油" + i);
            tap(details, R.id.send_tv);
            waitUntil(() -> input.getText().length() == 0);
        }
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> comments.getAdapter().getItemCount() == 10 && shows(comments, 0, R.id.content_tv, "加油1"));
        assertEquals("林小雨", text(comments, 0, R.id.name_tv));
        // Pulling up loads the eleventh, the oldest comment 求一份健身计划.
        pull(comments, -400);
        waitUntil(() -> comments.getAdapter().getItemCount() == 11);
        assertEquals("求一份健身计划", text(comments, 10, R.id.content_tv));

        // On the dynamic's page, tapping like cancels member 1's earlier like, and the count drops
        // from 3 to 2.
        tap(details, R.id.like_lv);
        waitUntil(() -> text(details, R.id.line_num_tv).equals("2"));
        tap(details, R.id.guanzhu_tv);
        waitUntil(() -> text(details, R.id.guanzhu_tv).equals("+ 关注"));
    }

    @Test
    public void tapsThatCannotBeServedYetOpenNothing() {
        // Nobody logged in: the feed shows, but with no member id its chat opens nothing.
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = feed(main);
        // Row 1's chat button starts nothing while nobody is logged in.
        tap(row(feed, 1).findViewById(R.id.chat_lv));
        assertNull(shadowOf(main).getNextStartedActivity());

        // A dynamic's page takes no tap on its post before the post has come, nor a chat after.
        DynamicDetailsActivity details = backend.holding(() -> {
            // The page is opened and its post, follow, like and chat views are tapped inside
            // backend.holding, before its post is shown.
            DynamicDetailsActivity page = tapNext(row(feed, 1));
            for (int id : new int[]{R.id.photo_img, R.id.guanzhu_tv, R.id.like_lv, R.id.chat_lv}) {
                tap(page, id);
            }
            return page;
        });
        assertNull(shadowOf(details).getNextStartedActivity());
        waitUntil(() -> text(details, R.id.name_tv).equals("陈浩然"));
        // Even after the post has loaded, chat still opens nothing with nobody logged in.
        tap(details, R.id.chat_lv);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void failedLoadMoreEndsAndIsAskedForAgainOnTheNextPull() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView feed = feed(main);
        DynamicDetailsActivity details = tapNext(row(feed, 1));
        RecyclerView comments = details.findViewById(R.id.comment_rlv);
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);

        // With the back end down, a pull up on the comments and on the feed fails and ends.
        backend.stop();
        for (RecyclerView list : new RecyclerView[]{comments, feed}) {
            // The list's parent is its SmartRefreshLayout, and the failed load has to end its
            // loading state.
            drag(list, -400);
            waitUntil(() -> !((SmartRefreshLayout) list.getParent()).isLoading());
        }

        // Back, with nine more comments by another member: the next pulls get the second pages.
        backend = StubBackend.start(URI.create(UrlAddress.BASE).getPort());
        // Member 3 logs in through the API, and its token is used to post nine more comments on
        // dynamic 2.
        String token = api("loginpassword", null, "mobile", "13800000003", "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        for (int i = 1; i <= 9; i++) {
            api("messageadd", token, "dynamic_id", "2", "message", "第" + i + "条");
        }
        pull(comments, -400);
        // There are now 11 comments, newest first. The first page was loaded before the nine were
        // added, so the second page holds only the oldest: 2 + 1 = 3.
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("求一份健身计划", text(comments, 2, R.id.content_tv));
        pull(feed, -400);
        // The feed's second page adds the one dynamic beyond the first 10.
        assertEquals(11, feed.getAdapter().getItemCount());
    }

    @Test
    public void moreMenuReportsAndBlocksTheDynamic() {
        MainActivity main = login("13800000001");
        RecyclerView feed = feed(main);
        DynamicDetailsActivity details = tapNext(row(feed, 1));
        waitUntil(() -> text(details, R.id.name_tv).equals("陈浩然"));

        // Menu item 0 reports the dynamic and item 1 blocks it.
        moreMenu(details, 0);
        waitForToast("举报成功");
        moreMenu(details, 1);
        waitForToast("拉黑成功");

        // Blocked, the dynamic leaves the reloaded feed.
        tap(details, R.id.title_back);
        // Pulling down reloads the feed without the blocked dynamic, so row 1 becomes the next
        // one.
        pull(feed, 400);
        waitUntil(() -> feed.getAdapter().getItemCount() == 10
                && shows(feed, 1, R.id.content_tv, "推荐一本书：《小王子》，每次读都有新的感受。"));
    }

    @Test
    public void publishedDynamicWithTwoPhotosShowsFirstInTheFeedWithThemInPickedOrder() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView feed = feed(main);
        // The publish button sits on the tab's root view, the feed list's grandparent.
        ReleaseDynamicActivity release = tapNext(((View) feed.getParent().getParent())
                .findViewById(R.id.release_img));

        // Nothing written and no photo: refused, nothing sent.
        tap(release, R.id.right_text);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView album = release.findViewById(R.id.ablum_rlv);
        // The larger photo first: its upload answers last.
        tap(row(album, 0));
        File large = pick(release, "/img/photo1.png", 4_000_000);
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        tap(row(album, 1));
        File small = pick(release, "/img/m1.png");
        // Two photos plus the add row make 3.
        waitUntil(() -> album.getAdapter().getItemCount() == 3);

        type(release, R.id.title_tv, "第一次发动态");
        tap(release, R.id.right_text);
        // The screen closes only after the publish succeeds, and then its toast is checked.
        waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> shows(feed, 0, R.id.content_tv, "第一次发动态"));
        assertEquals("林小雨", text(feed, 0, R.id.name_tv));
        // Tapping the first photo of the new top post opens the viewer from MainActivity, and its
        // URL list is read from the started intent.
        tap(row(row(feed, 0).findViewById(R.id.photo_rlv), 0));
        List<?> urls = (List<?>) started(main).getSerializableExtra("image_urls");
        assertEquals(2, urls.size());
        File[] picked = {large, small};
        // Each served upload must match its picked file's size in picked order, even though the
        // larger upload answered last.
        for (int i = 0; i < 2; i++) {
            assertTrue(urls.get(i).toString().contains("/uploads/"));
            try (InputStream served = new java.net.URL(urls.get(i).toString()).openStream()) {
                assertEquals(picked[i].length(), served.readAllBytes().length);
            }
        }
    }

    @Test
    public void refusedPublishingKeepsTheScreenOpen() {
        // Nobody logged in: the back end refuses the dynamic, the screen says so and stays.
        ReleaseDynamicActivity release = open(ReleaseDynamicActivity.class);
        type(release, R.id.title_tv, "没有登录");
        tap(release, R.id.right_text);
        waitForToast("发布失败");
        // Besides the latest toast 发布失败, the back end's 请先登录 message was shown as well.
        assertTrue(ShadowToast.showedToast("请先登录"));
        // The wait dialog is closed again after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(release.isFinishing());
    }

    // ---- helpers

    /** Opens the dynamics tab and answers its list once the first page is there. */
    private static RecyclerView feed(MainActivity main) {
        tap(main, R.id.tab02_lv);
        RecyclerView list = fragment(main.getSupportFragmentManager(), DynamicFragment.class).getView()
                .findViewById(R.id.recyclerview);
        // 10 rows is the first page the back end serves, as the load-more tests rely on.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /** Whether the row is laid out now with this text in the view. */
    private static boolean shows(RecyclerView list, int position, int id, String text) {
        // shown gives null when the position has no laid-out view, and shows then answers false.
        View row = shown(list, position);
        return row != null && text(row, id).equals(text);
    }
}
