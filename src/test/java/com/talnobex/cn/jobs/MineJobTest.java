/*
 * Exercises the Mine tab and the screens it opens under Robolectric, against the back end
 * inherited from BackendTest. Each test logs in with a fixture mobile number, taps through to a
 * screen, and checks the text, visibility, started Intents or toasts it finds there. loginToMine
 * and nextController keep the ActivityController of a screen instead of only its activity. That
 * lets back() replay the screen's lifecycle after the screen above it finishes, so the screen
 * reloads its data. Overrides made with backend.answerOnce only affect a request sent after them,
 * so each one is placed before the tap that triggers its request.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.home.InfoDetailsActivity;
import com.talnobex.cn.businessmodel.login.RegisterInfoActivity;
import com.talnobex.cn.businessmodel.login.RegisterTwoActivity;
import com.talnobex.cn.businessmodel.mine.JiaruhuiyuanActivity;
import com.talnobex.cn.businessmodel.mine.MyAttentionListActivity;
import com.talnobex.cn.businessmodel.mine.MyInfoActivity;
import com.talnobex.cn.businessmodel.mine.MyRenzhengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

/**
 * The Mine tab, my profile, my follows and fans, real-name verification and joining VIP.
 */
public class MineJobTest extends BackendTest {

    /** Logs in on the login screen as the app does and opens the Mine tab of main, filled. */
    private ActivityController<MainActivity> loginToMine(String mobile) {
        // login leaves the main screen started but not built, so it is built here from the started
        // Intent and its controller is kept for a later back(main).
        ActivityController<MainActivity> main = nextController(login(mobile, "123456"));
        tap(main.get(), R.id.tab04_lv);
        // The Mine tab fills in asynchronously, so a non-empty user name marks the member summary
        // as loaded before any other field is read.
        waitUntil(() -> text(main.get(), R.id.user_name).length() > 0);
        return main;
    }

    /** Like next(from), but keeps the controller, so that the test can bring the screen back. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> nextController(Activity from) {
        // A one-slot array gives the lambda somewhere to store the Intent, because a lambda may
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so polling stops at the first one
        // and nothing else can read it afterwards.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // The class comes from the Intent's component, so the controller matches whatever
            // screen was really started; the unchecked cast relies on the caller's T being that
            // class.
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return backend.holding(() -> Robolectric.buildActivity(type, started[0]).setup());
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be loaded fails the test as an AssertionError rather than
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The screen comes back to the front (onResume), as when the one above it finishes. */
    private static <T extends Activity> T back(ActivityController<T> screen) {
        // Runs pause, stop, restart, start and resume in the order Android uses when a covering
        // screen finishes, so any code in onRestart or onResume runs again.
        return screen.pause().stop().restart().start().resume().get();
    }

    /** Taps the VIP row until the answer of CHANGEVIP lets it act (a screen or a toast). */
    private static void tapVipRow(MainActivity main) {
        // Clears earlier toasts so that a toast left over from a previous step does not end the
        // wait.
        ShadowToast.reset();
        waitUntil(() -> {
            // peekNextStartedActivity leaves the Intent in place, so the caller's started(main)
            // can still read it after the wait.
            tap(main, R.id.jiaruhuiyuan_lv);
            return shadowOf(main).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0;
        });
    }

    /**
     * Counts adapter items rather than laid-out children, and returns 0 while no adapter is set,
     * so a wait on the count can begin before the list is ready.
     */
    private static int rows(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void mineShowsMySummaryAndTheVipRowOpensJoinOnlyForANonVip() {
        // This fixture member follows 1 member, has 2 fans, is not verified and is not a VIP.
        MainActivity main = loginToMine("13800000001").get();
        assertEquals("林小雨", text(main, R.id.user_name));
        assertEquals("1", text(main, R.id.guanzhu_num_tv));
        assertEquals("2", text(main, R.id.fensi_num_tv));
        assertEquals("未实名认证", text(main, R.id.renzheng_tv));
        assertEquals(View.GONE, main.findViewById(R.id.vip_img).getVisibility());
        tapVipRow(main);
        assertEquals(JiaruhuiyuanActivity.class.getName(), started(main).getComponent().getClassName());

        // A second login in the same test uses the VIP fixture member; tapVipRow resets toasts, so
        // the latest toast belongs to this tap.
        MainActivity vip = loginToMine("13800000002").get();
        assertEquals("陈浩然", text(vip, R.id.user_name));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_img).getVisibility());
        tapVipRow(vip);
        assertEquals("您已是VIP", ShadowToast.getTextOfLatestToast());
        // The VIP answer only raises a toast, so no screen was started.
        assertEquals(null, shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void myProfileShowsMyDataAndDynamicsAndAnEditIsSavedAndShownAgain() {
        MainActivity main = loginToMine("13800000001").get();
        tap(main, R.id.info_rl);
        ActivityController<MyInfoActivity> infoScreen = nextController(main);
        MyInfoActivity info = infoScreen.get();
        // The profile and its dynamics list arrive separately, so the wait covers both the name
        // and the two dynamic rows.
        waitUntil(() -> text(info, R.id.name_tv).equals("林小雨") && rows(info.getWindow().getDecorView(), R.id.list_rlv) == 2);
        assertEquals("163cm", text(info, R.id.height_tv));
        assertEquals(2, rows(info.getWindow().getDecorView(), R.id.photo_rlv));
        // Details: education, hometown, orientation, child, job, marriage, living together, feelings.
        assertEquals(8, rows(info.getWindow().getDecorView(), R.id.info_rlv));

        tap(info, R.id.edit_tv);
        // Editing goes through two screens: names first, then details.
        RegisterInfoActivity names = next(info);
        assertEquals("林小雨", text(names, R.id.member_name_et));
        type(names, R.id.member_name_et, "林雨");
        tap(names, R.id.submit_btn);
        RegisterTwoActivity details = next(names);
        assertTrue(names.isFinishing());
        // The details screen opens with the saved WeChat id already filled in.
        assertEquals("linxiaoyu96", text(details, R.id.wx_et));
        // Neither WeChat nor QQ: refused before anything is sent.
        type(details, R.id.wx_et, "");
        type(details, R.id.qq_et, "");
        tap(details, R.id.right_text);
        assertEquals("微信或者qq至少添加一种联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        type(details, R.id.wx_et, "yu_new");
        tap(details, R.id.right_text);
        // The details screen finishes only when the save succeeds, so finishing serves as the sign
        // that the save went through.
        waitUntil(details::isFinishing);

        // Replaying the profile screen's lifecycle makes it load the edited data.
        MyInfoActivity again = back(infoScreen);
        waitUntil(() -> text(again, R.id.name_tv).equals("林雨"));
        // With QQ now empty, its row is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.qq_lv).getVisibility());
        tap(again, R.id.wx_lv);
        // Tapping the WeChat row copies the saved id to the clipboard.
        assertEquals("yu_new", copied());
        assertEquals(2, rows(again.getWindow().getDecorView(), R.id.photo_rlv));

        // Both photos removed in the editor: the strip of photos goes too.
        tap(again, R.id.edit_tv);
        RegisterInfoActivity names2 = next(again);
        // The names are submitted unchanged, only to reach the details screen.
        tap(names2, R.id.submit_btn);
        RegisterTwoActivity details2 = next(names2);
        RecyclerView album = details2.findViewById(R.id.ablum_rlv);
        // After each delete the remaining photo moves up to row 0, so row 0 is tapped twice to
        // remove both.
        tap(row(album, 0).findViewById(R.id.delete_img));
        tap(row(album, 0).findViewById(R.id.delete_img));
        tap(details2, R.id.right_text);
        waitUntil(details2::isFinishing);
        MyInfoActivity none = back(infoScreen);
        waitUntil(() -> none.findViewById(R.id.photo_rlv).getVisibility() == View.GONE);
    }

    @Test
    public void myDynamicsTakeAnAnswerWithoutAListAndAFailedLoadMoreIsAskedForAgain() throws Exception {
        MainActivity main = loginToMine("13800000001").get();
        // The next dynamicmylist answer carries an empty map and no list; running under
        // failingOnCrash turns a crash on it into a test failure.
        backend.answerOnce("dynamicmylist", 1, "ok", new HashMap<>());
        failingOnCrash(() -> {
            tap(main, R.id.info_rl);
            MyInfoActivity empty = next(main);
            waitUntil(() -> empty.findViewById(R.id.nodata_lv).getVisibility() == View.VISIBLE);
        });

        // 11 dynamics: a page of 10, then one more.
        String token = BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", "");
        // The member already has 2 dynamics; 9 more make 11, which is one full page of 10 plus 1.
        for (int i = 0; i < 9; i++) {
            api("dynamicadd", token, "title", "动态" + i);
        }
        tap(main, R.id.info_rl);
        MyInfoActivity info = next(main);
        RecyclerView list = info.findViewById(R.id.list_rlv);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // The failure is queued only for the next request, which is the load-more call.
        backend.answerOnce("dynamicmylist", 0, "请求失败", null);
        row(list, 9);
        // Dragging up at the end of the list asks for page two and gets the failure; the following
        // pull asks again and receives the eleventh item.
        drag(list, -400);
        waitForToast("请求失败");
        pull(list, -400);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void followsAndFansListTheMembersAndATapOpensTheMembersPage() {
        MainActivity main = loginToMine("13800000001").get();
        tap(main, R.id.attention_lv);
        MyAttentionListActivity follows = next(main);
        assertEquals("我的关注", text(follows, R.id.title_name));
        waitUntil(() -> rows(follows.getWindow().getDecorView(), R.id.recyclerview) == 1);
        RecyclerView list = follows.findViewById(R.id.recyclerview);
        assertEquals("陈浩然", text(list.getChildAt(0), R.id.name_tv));
        // The first laid-out row is the only member followed.
        list.getChildAt(0).performClick();
        Intent page = started(follows);
        assertEquals(InfoDetailsActivity.class.getName(), page.getComponent().getClassName());
        // The member id is handed to the details page as a string extra.
        assertEquals("2", page.getStringExtra("memberid"));

        // A load that fails can be pulled for again.
        backend.answerOnce("attentionlist", 0, "请求失败", null);
        // The override is already queued, so the fans screen's first load gets the failure.
        tap(main, R.id.fans_lv);
        MyAttentionListActivity fans = next(main);
        assertEquals("我的粉丝", text(fans, R.id.title_name));
        waitForToast("请求失败");
        // A downward drag reloads; the retry returns the 2 fans.
        drag(fans.findViewById(R.id.recyclerview), 400);
        waitUntil(() -> rows(fans.getWindow().getDecorView(), R.id.recyclerview) == 2);
    }

    @Test
    public void verificationRefusesAnEmptyFieldThenSavesAndMineShowsIt() {
        ActivityController<MainActivity> mine = loginToMine("13800000001");
        tap(mine.get(), R.id.my_renzheng_lv);
        MyRenzhengActivity form = next(mine.get());
        // Only the name is filled in; the empty ID number is refused on the device before any
        // request is made.
        type(form, R.id.name_et, "林小雨");
        tap(form, R.id.submit_btn);
        assertEquals("请填写身份证号码", ShadowToast.getTextOfLatestToast());
        // A number the back end refuses leaves the form open with its input.
        type(form, R.id.idcard_et, "44010619960");
        tap(form, R.id.submit_btn);
        // The back end's refusal comes back as a toast.
        waitForToast("身份证号格式不正确");
        assertFalse(form.isFinishing());
        type(form, R.id.idcard_et, "44010619960520002X");
        tap(form, R.id.submit_btn);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Replaying the main screen's lifecycle makes the Mine tab fetch the new verification
        // state.
        MainActivity main = back(mine);
        waitUntil(() -> text(main, R.id.renzheng_tv).equals("已实名认证"));
    }

    @Test
    public void joiningVipEndsUnpaidWithWechatAndAlipayAndOnlyAPaidResultMakesAVip() {
        MainActivity mine = loginToMine("13800000001").get();
        tapVipRow(mine);
        JiaruhuiyuanActivity join = next(mine);
        // No payment method chosen: no order, and no loading dialog left on screen.
        tap(join, R.id.submit_btn);
        // The latest dialog is the loading dialog, and it must already be gone, because no order
        // was made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Moving the main looper on by one second clears the guard, so the next submit is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(join, R.id.quarter_lv);
        tap(join, R.id.wx_rl);
        tap(join, R.id.submit_btn);
        // There is no WeChat app on the test host, so the order ends unpaid.
        waitForToast("未安装微信或微信版本过低");
        // The double-tap guard lets the next order through a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(join, R.id.alipay_rl);
        tap(join, R.id.submit_btn);
        waitForToast("支付失败");
        assertFalse(join.isFinishing());

        // No recharge went out: a fresh Mine tab (MEMBERVIEW, CHANGEVIP) still says not VIP.
        MainActivity after = loginToMine("13800000001").get();
        assertEquals(View.GONE, after.findViewById(R.id.vip_img).getVisibility());
        tapVipRow(after);
        assertEquals(JiaruhuiyuanActivity.class.getName(), started(after).getComponent().getClassName());

        // A paid result, handed to the screen's own Alipay handling, recharges the quarter plan.
        Handler alipayResults = ReflectionHelpers.getField(join, "mHandler");
        // A message with what 1 and resultStatus 9000 in the map is the form this screen's handler
        // takes as a paid result.
        alipayResults.obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        waitUntil(join::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // Logging in again shows that the recharge reached the back end.
        MainActivity vip = loginToMine("13800000001").get();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_img).getVisibility());
        tapVipRow(vip);
        assertEquals("您已是VIP", ShadowToast.getTextOfLatestToast());
    }
}
