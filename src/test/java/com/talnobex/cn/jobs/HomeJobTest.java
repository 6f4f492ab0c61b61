package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.sylanex.ImagePagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * J7 to J9 and J14: the recommended members, the filter, a member's page and the photo viewer,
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
        assertEquals("李俊杰", text(row(men, 0), R.id.name_tv));
        assertEquals("32 | 180 | 75", text(row(men, 0), R.id.info_tv));
        assertEquals(0xFFE8A317, color(row(men, 0), R.id.name_tv));
        assertEquals(0xFF333333, color(row(men, 2), R.id.name_tv));
        assertEquals(R.mipmap.icon_home_sign_man, icon(row(men, 2), R.id.sex_sign_img));
        // 找对象 asks for the user's own sex.
        tap(tabs.getTitleView(1));
        assertEquals(1, ((ViewPager) home(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView women = list(main, 1);
        assertEquals("赵婉清", text(row(women, 0), R.id.name_tv));
        assertEquals(R.mipmap.icon_home_sign, icon(row(women, 0), R.id.sex_sign_img));

        // Seven men join; a pull down shows the first ten, a pull up at the end the eleventh.
        for (int i = 0; i < 7; i++) {
            join("1390000000" + i);
        }
        pull(men, 400);
        waitUntil(() -> men.getAdapter().getItemCount() == 10);
        row(men, 9);
        pull(men, -400);
        waitUntil(() -> men.getAdapter().getItemCount() == 11);
        assertEquals("张伟", text(row(men, 10), R.id.name_tv));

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

        tap(row(men, 0));
        InfoDetailsActivity member = next(main);
        waitUntil(() -> text(member, R.id.name_tv).equals("李俊杰"));
    }

    @Test
    public void theFilterReachesTheHomeListAndComesBackOnReopening() {
        MainActivity main = login("13800000001");
        RecyclerView list = list(main, 0);
        tap(home(main).getView().findViewById(R.id.shaixuan_img));
        ScreenActivity screen = next(main);

        choose(screen, R.id.sex_rl, 0);
        assertEquals("男", text(screen, R.id.sex_tv));
        choose(screen, R.id.sfyxh_rl, 2);
        assertEquals("看情况", text(screen, R.id.sfyxl_tv));
        tap(screen.findViewById(R.id.area_rl));
        Dialog areas = ShadowDialog.getLatestDialog();
        tap(row(areas.findViewById(R.id.recyclerview), 4));
        tap(areas.findViewById(R.id.sure_tv));
        assertEquals("四川", text(screen, R.id.area_tv));
        View age = screen.findViewById(R.id.age_seekbar);
        drag(age, age.getWidth());
        assertEquals("年龄20-70", text(screen, R.id.age_info_tv));
        tap(screen.findViewById(R.id.submit_btn));
        assertTrue(screen.isFinishing());

        // 推荐 asks for the sex other than the chosen one: the women of 四川 open to children.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("孙悦", text(row(list, 0), R.id.name_tv));
        pull(list, 400);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.name_tv).equals("孙悦"));

        tap(home(main).getView().findViewById(R.id.shaixuan_img));
        ScreenActivity again = next(main);
        assertEquals("男", text(again, R.id.sex_tv));
        assertEquals("四川", text(again, R.id.area_tv));
        assertEquals("看情况", text(again, R.id.sfyxl_tv));
        assertEquals("身高155-180cm", text(again, R.id.height_info_tv));
        assertEquals("年龄20-70", text(again, R.id.age_info_tv));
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
        assertEquals("硕士", text(row(rows, 0), R.id.value_tv));
        assertEquals("摄影", ((TextView) ((ViewGroup) details.findViewById(R.id.xqah_rlv)).getChildAt(1)).getText());
        assertEquals("阳光", ((TextView) ((ViewGroup) details.findViewById(R.id.grbq_rlv)).getChildAt(1)).getText());
        RecyclerView dynamics = fragment(page.getSupportFragmentManager(), InfoActionFragment.class)
                .getView().findViewById(R.id.list_rlv);
        assertEquals("今天健身打卡，坚持第100天！", text(row(dynamics, 0), R.id.content_tv));

        // Following toggles with what the back end holds.
        assertEquals("取消关注", text(page, R.id.attention_tv));
        tap(page.findViewById(R.id.attention_lv));
        waitUntil(() -> text(page, R.id.attention_tv).equals("关注"));
        tap(page.findViewById(R.id.attention_lv));
        waitUntil(() -> text(page, R.id.attention_tv).equals("取消关注"));

        // Not a VIP: the contacts lead to joining.
        tap(page.findViewById(R.id.wx_lv));
        PopupWindow join = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您还不是会员不能查看对方联系方式", text(join.getContentView(), R.id.message_tv));
        tap(join.getContentView().findViewById(R.id.sure_tv));
        assertFalse(join.isShowing());
        assertEquals(JiaruhuiyuanActivity.class.getName(), started(page).getComponent().getClassName());

        tap(page.findViewById(R.id.chat_lv));
        Intent chat = started(page);
        assertEquals(ChatDetailsActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("from_id", 0));
        assertEquals(2, chat.getIntExtra("to_id", 0));
        assertEquals("陈浩然", chat.getStringExtra("name"));

        sheet(page, 0);
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        sheet(page, 1);
        waitUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Blocked: the page no longer opens, and the member is gone from the home list.
        open(InfoDetailsActivity.class, new Intent().putExtra("memberid", "2"));
        waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        pull(men, 400);
        waitUntil(() -> men.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aVipCopiesContactsAndAPhotoOpensTheViewer() {
        login("13800000002");
        InfoDetailsActivity page = member("1");
        tap(page.findViewById(R.id.wx_lv));
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("微信号", text(copy.findViewById(android.R.id.content), R.id.title_tv));
        tap(copy.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("linxiaoyu96", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(copy.isShowing());

        // J14: the tapped photo first, then the others by paging.
        tap(row(page.findViewById(R.id.photo_rlv), 1));
        ImagePagerActivity viewer = next(page);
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

    /** Logs in through the login screen, as the app does, and answers the main screen it opens. */
    private static MainActivity login(String mobile) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.pass_et)).setText("123456");
        tap(login.findViewById(R.id.check_lv));
        tap(login.findViewById(R.id.login_btn));
        return next(login);
    }

    /** Opens the member's page as the lists do, once its member is shown. */
    private static InfoDetailsActivity member(String id) {
        InfoDetailsActivity page = open(InfoDetailsActivity.class, new Intent().putExtra("memberid", id));
        waitUntil(() -> text(page, R.id.name_tv).length() > 0);
        return page;
    }

    /** A new man (30, 170 cm, 60 kg) signing up through the back end, as his own app would. */
    private void join(String mobile) throws Exception {
        JsonObject sms = call("sendsns", null, "mobile", mobile);
        JsonObject user = call("addmobile", null, "mobile", mobile, "verify", backend.lastCode(mobile),
                "verify_id", sms.get("key").getAsString(), "password", "123456").getAsJsonObject("data");
        call("updatememberthird", user.get("token").getAsString(), "sex", "1", "height", "170",
                "weight", "60", "birthday", "1996-06-01", "member_name", "新朋友" + mobile.substring(9));
    }

    private static JsonObject call(String endpoint, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(UrlAddress.BASE + "api/" + endpoint).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
            return answer;
        }
    }

    private static HomeFragment home(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main.getSupportFragmentManager(), HomeFragment.class);
    }

    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        return type.cast(manager.getFragments().stream().filter(type::isInstance).findFirst().get());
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

    /** Scrolls the list to the row and answers its view once laid out. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper run (ButterKnife takes no second tap before that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int color(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getCurrentTextColor();
    }

    private static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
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

    /** Opens a picker of the filter (once it has its options) and confirms the item at index. */
    private static void choose(Activity screen, int row, int index) {
        NumberPicker[] column = new NumberPicker[1];
        waitUntil(() -> {
            tap(screen.findViewById(row));
            column[0] = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
            if (column[0].getMaxValue() < index) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            return column[0].getMaxValue() >= index;
        });
        column[0].setValue(index);
        for (Button button : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals("确定")) {
                tap(button);
            }
        }
    }

    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps the title bar's more icon and picks the item of the action sheet. */
    private static void sheet(Activity activity, int item) {
        tap(activity.findViewById(R.id.right_icon));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, item, item);
        assertFalse(sheet.isShowing());
    }

    /** A finger put on the bar at its right end, drawn to x and lifted. */
    private static void drag(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        float from = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** A finger drawn dy pixels down (negative: up) over the refresh layout around the list. */
    private static void pull(RecyclerView list, int dy) {
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float y = 500;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy / 2f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }
}
