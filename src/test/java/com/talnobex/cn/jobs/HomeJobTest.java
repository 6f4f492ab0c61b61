package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.sylanex.ImagePagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.home.ScreenActivity;
import com.talnobex.cn.businessmodel.home.TuiJianFragment;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.main_fragment.HomeFragment;
import com.talnobex.cn.businessmodel.message.ChatDetailsActivity;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.mine.LabaTuisongActivity;
import com.talnobex.cn.businessmodel.mine.my_info.InfoActionFragment;
import com.talnobex.cn.businessmodel.mine.my_info.InfoOtherDetailsFragment;
import com.talnobex.cn.net.UrlAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.StubBackend;

/**
 * The recommended members, the filter, a member's page and the photo viewer,
 * mostly as the woman member 13800000001 (member 1, province 广东省, not VIP, following member 2).
 */
public class HomeJobTest extends BackendTest {

    @Test
    public void recommendedMembersShowTheirMarksRefreshPageAndOpenAMember() throws Exception {
        MainActivity main = login("13800000001");
        SlidingTabLayout tabs = home(main).getView().findViewById(R.id.tablayout);
        assertEquals(" 推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("找对象", tabs.getTitleView(1).getText().toString());

        // 推荐 asks for the other sex: the men, VIPs first (their names in the VIP colour).
        RecyclerView men = list(main, 0);
        assertEquals(4, men.getAdapter().getItemCount());
        assertEquals("李俊杰", text(men, 0, R.id.name_tv));
        assertEquals("32 | 180 | 75", text(men, 0, R.id.info_tv));
        assertEquals(0xFFE8A317, color(row(men, 0), R.id.name_tv));
        assertEquals(0xFF333333, color(row(men, 2), R.id.name_tv));
        assertEquals(R.mipmap.icon_home_sign_man, icon(row(men, 2), R.id.sex_sign_img));
        // 找对象 asks for the user's own sex.
        tap(tabs.getTitleView(1));
        assertEquals(1, ((ViewPager) home(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView women = list(main, 1);
        assertEquals("赵婉清", text(women, 0, R.id.name_tv));
        assertEquals(R.mipmap.icon_home_sign, icon(row(women, 0), R.id.sex_sign_img));

        // Seven men join; a pull down shows the first ten, a pull up at the end the eleventh.
        for (int i = 0; i < 7; i++) {
            join("1390000000" + i, "1");
        }
        pull(men, 400);
        waitUntil(() -> men.getAdapter().getItemCount() == 10);
        pull(men, -400);
        waitUntil(() -> men.getAdapter().getItemCount() == 11);
        assertEquals("张伟", text(men, 10, R.id.name_tv));

        // The trumpet banner: the province's and the nationwide ones, each leading to its member.
        ViewPager trumpets = (ViewPager) ((ViewGroup) tab(main, 0).getView().findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, trumpets.getAdapter().getCount());
        View banner = trumpets.getChildAt(0);
        assertEquals("陈浩然", text(banner, R.id.name_tv));
        assertEquals("真诚交友，希望遇见对的人", text(banner, R.id.content_tv));
        tap(banner.findViewById(R.id.resou_tv));
        assertEquals(LabaTuisongActivity.class.getName(), started(main).getComponent().getClassName());
        tap(banner);
        assertEquals("2", started(main).getStringExtra("memberid"));

        InfoDetailsActivity member = tapNext(row(men, 0));
        waitUntil(() -> text(member, R.id.name_tv).equals("李俊杰"));
    }

    @Test
    public void theFilterReachesTheHomeListAndComesBackOnReopening() {
        MainActivity main = login("13800000001");
        RecyclerView list = list(main, 0);
        ScreenActivity screen = tapNext(home(main).getView().findViewById(R.id.shaixuan_img));

        choose(screen, R.id.sex_rl, 0);
        assertEquals("男", text(screen, R.id.sex_tv));
        choose(screen, R.id.sfyxh_rl, 2);
        assertEquals("看情况", text(screen, R.id.sfyxl_tv));
        tap(screen, R.id.area_rl);
        Dialog areas = ShadowDialog.getLatestDialog();
        tap(row(areas.findViewById(R.id.recyclerview), 4));
        tap(areas.findViewById(R.id.sure_tv));
        assertEquals("四川", text(screen, R.id.area_tv));
        View age = screen.findViewById(R.id.age_seekbar);
        drag(age, age.getWidth());
        assertEquals("年龄20-70", text(screen, R.id.age_info_tv));
        tap(screen, R.id.submit_btn);
        assertTrue(screen.isFinishing());

        // 推荐 asks for the sex other than the chosen one: the women of 四川 open to children.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("孙悦", text(list, 0, R.id.name_tv));
        pull(list, 400);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && text(list, 0, R.id.name_tv).equals("孙悦"));

        ScreenActivity again = tapNext(home(main).getView().findViewById(R.id.shaixuan_img));
        assertEquals("男", text(again, R.id.sex_tv));
        assertEquals("四川", text(again, R.id.area_tv));
        assertEquals("看情况", text(again, R.id.sfyxl_tv));
        assertEquals("身高155-180cm", text(again, R.id.height_info_tv));
        assertEquals("年龄20-70", text(again, R.id.age_info_tv));
    }

    @Test
    public void theFilterReachesTheFindPageInTheChosenSex() {
        MainActivity main = login("13800000001");
        filterMenOfSichuan(main);

        // 找对象 asks for the chosen sex itself, at once and on a pull: the men of 四川.
        tap(((SlidingTabLayout) home(main).getView().findViewById(R.id.tablayout)).getTitleView(1));
        RecyclerView find = list(main, 1);
        waitUntil(() -> find.getAdapter().getItemCount() == 1 && text(find, 0, R.id.name_tv).equals("周明轩"));
        pull(find, 400);
        waitUntil(() -> find.getAdapter().getItemCount() == 1 && text(find, 0, R.id.name_tv).equals("周明轩"));
    }

    @Test
    public void theTabsAndTheHomeListsOutliveARecreation() {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, mainStart("13800000001"));
        list(show(shell), 0);
        tap(shell.get(), R.id.tab02_lv);
        shell.recreate();
        MainActivity main = shell.get();

        // The restored tabs are taken up: one home tab, and it alone is shown.
        List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.id_content && !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);

        // The filter reaches the restored 推荐 list: the women of 四川.
        RecyclerView list = list(main, 0);
        filterMenOfSichuan(main);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && text(list, 0, R.id.name_tv).equals("孙悦"));
    }

    @Test
    public void aHomeListWhoseLoadFailedIsPulledAgain() {
        // The home lists' first loads fail while the back end is down; once it is back, a pull
        // down refreshes the list.
        Intent start = mainStart("13800000001");
        backend.stop();
        MainActivity main = open(MainActivity.class, start);
        RecyclerView men = tab(main, 0).getView().findViewById(R.id.recyclerview);
        long failed = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > failed);
        backend = StubBackend.start(URI.create(UrlAddress.BASE).getPort());
        pull(men, 400);
        assertEquals(4, men.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWithoutASexShowsNoSexMark() throws Exception {
        // A member who has not given a sex sees everyone on 找对象, the three VIPs first.
        signUp("13900000000");
        RecyclerView all = list(next(login("13900000000", "123456")), 1);
        assertEquals(R.mipmap.icon_home_sign, icon(row(all, 3), R.id.sex_sign_img));
        // Another such member comes in at that row, in the cell that showed her mark.
        join("13900000001", "");
        pull(all, 400);
        waitUntil(() -> text(all, 3, R.id.name_tv).equals("新朋友01"));
        assertNull(((ImageView) row(all, 3).findViewById(R.id.sex_sign_img)).getDrawable());
    }

    @Test
    public void memberPageShowsTheMemberFollowsReportsBlocksAndLeadsOn() {
        MainActivity main = login("13800000001");
        RecyclerView men = list(main, 0);
        InfoDetailsActivity page = member("2");
        assertEquals("34", text(page, R.id.age_tv));
        assertEquals("178cm", text(page, R.id.height_tv));
        assertEquals("认真工作，认真生活", text(page, R.id.info_tv));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.photo_rlv)).getAdapter().getItemCount());
        View details = fragment(page.getSupportFragmentManager(), InfoOtherDetailsFragment.class).getView();
        RecyclerView rows = details.findViewById(R.id.info_rlv);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("硕士", text(rows, 0, R.id.value_tv));
        assertEquals("摄影", ((TextView) ((ViewGroup) details.findViewById(R.id.xqah_rlv)).getChildAt(1)).getText());
        assertEquals("阳光", ((TextView) ((ViewGroup) details.findViewById(R.id.grbq_rlv)).getChildAt(1)).getText());
        RecyclerView dynamics = fragment(page.getSupportFragmentManager(), InfoActionFragment.class)
                .getView().findViewById(R.id.list_rlv);
        assertEquals("今天健身打卡，坚持第100天！", text(dynamics, 0, R.id.content_tv));

        // Following toggles with what the back end holds.
        assertEquals("取消关注", text(page, R.id.attention_tv));
        tap(page, R.id.attention_lv);
        waitUntil(() -> text(page, R.id.attention_tv).equals("关注"));
        tap(page, R.id.attention_lv);
        waitUntil(() -> text(page, R.id.attention_tv).equals("取消关注"));

        // Not a VIP: the contacts lead to joining.
        tap(page, R.id.wx_lv);
        PopupWindow join = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您还不是会员不能查看对方联系方式", text(join.getContentView(), R.id.message_tv));
        tap(join.getContentView().findViewById(R.id.sure_tv));
        assertFalse(join.isShowing());
        assertEquals(JiaruhuiyuanActivity.class.getName(), started(page).getComponent().getClassName());

        tap(page, R.id.chat_lv);
        Intent chat = started(page);
        assertEquals(ChatDetailsActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("from_id", 0));
        assertEquals(2, chat.getIntExtra("to_id", 0));
        assertEquals("陈浩然", chat.getStringExtra("name"));

        moreMenu(page, 0);
        waitForToast("举报成功");
        moreMenu(page, 1);
        waitForToast("拉黑成功");
        // Blocked: the page no longer opens, and the member is gone from the home list.
        open(InfoDetailsActivity.class, new Intent().putExtra("memberid", "2"));
        waitForToast("该用户不存在");
        pull(men, 400);
        waitUntil(() -> men.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aVipCopiesContactsAndAPhotoOpensTheViewer() {
        login("13800000002");
        InfoDetailsActivity page = member("1");
        tap(page, R.id.wx_lv);
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("微信号", text(copy.findViewById(android.R.id.content), R.id.title_tv));
        tap(copy.findViewById(R.id.copy_tv));
        assertEquals("linxiaoyu96", copied());
        assertFalse(copy.isShowing());

        // The tapped photo first, then the others by paging.
        ImagePagerActivity viewer = tapNext(row(page.findViewById(R.id.photo_rlv), 1));
        assertTrue(((List<?>) viewer.getIntent().getSerializableExtra("image_urls")).get(1).toString()
                .endsWith("/static/photo2.png"));
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> shown(pager).getDrawable() != null);
        pager.setCurrentItem(0);
        waitUntil(() -> shown(pager).getDrawable() != null);

        // A member without WeChat shows only QQ.
        InfoDetailsActivity other = member("6");
        assertEquals(View.GONE, other.findViewById(R.id.wx_lv).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.qq_lv).getVisibility());
    }

    // ---- helpers

    /** Opens the member's page as the lists do, once its member is shown. */
    private static InfoDetailsActivity member(String id) {
        InfoDetailsActivity page = open(InfoDetailsActivity.class, new Intent().putExtra("memberid", id));
        waitUntil(() -> text(page, R.id.name_tv).length() > 0);
        return page;
    }

    /** A new member of the sex (30, 170 cm, 60 kg) signing up through the back end, as their own app would. */
    private void join(String mobile, String sex) throws Exception {
        api("updatememberthird", signUp(mobile), "sex", sex, "height", "170",
                "weight", "60", "birthday", "1996-06-01", "member_name", "新朋友" + mobile.substring(9));
    }

    /** A new member signing up through the back end, the profile not yet filled in; answers the token. */
    private String signUp(String mobile) throws Exception {
        JsonObject sms = api("sendsns", null, "mobile", mobile);
        return api("addmobile", null, "mobile", mobile, "verify", backend.lastCode(mobile),
                "verify_id", sms.get("key").getAsString(), "password", "123456").getAsJsonObject("data")
                .get("token").getAsString();
    }

    /** Filters the home lists by 男 and 四川 on the filter screen. */
    private static void filterMenOfSichuan(MainActivity main) {
        ScreenActivity screen = tapNext(home(main).getView().findViewById(R.id.shaixuan_img));
        choose(screen, R.id.sex_rl, 0);
        tap(screen, R.id.area_rl);
        Dialog areas = ShadowDialog.getLatestDialog();
        tap(row(areas.findViewById(R.id.recyclerview), 4));
        tap(areas.findViewById(R.id.sure_tv));
        tap(screen, R.id.submit_btn);
    }

    /** Logs in and answers the start of the main screen that the login screen asks for. */
    private static Intent mainStart(String mobile) {
        LoginActivity login = login(mobile, "123456");
        Intent[] start = new Intent[1];
        waitUntil(() -> (start[0] = shadowOf(login).getNextStartedActivity()) != null);
        return start[0];
    }

    private static HomeFragment home(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main.getSupportFragmentManager(), HomeFragment.class);
    }

    /** The home tab's page of the given mode (0 推荐, 1 找对象). */
    private static Fragment tab(MainActivity main, int flag) {
        return home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TuiJianFragment && f.getArguments().getInt("flag") == flag)
                .findFirst().get();
    }

    /** The list of a home page, once its first page is there. */
    private static RecyclerView list(MainActivity main, int flag) {
        RecyclerView list = tab(main, flag).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static int color(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getCurrentTextColor();
    }

    /** The image view the pager shows. */
    private static ImageView shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A finger put on the bar at its right end, drawn to x and lifted. */
    private static void drag(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        float from = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5, 0));
    }
}
