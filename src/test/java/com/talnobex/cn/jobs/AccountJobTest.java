/*
 * Drives the account screens under Robolectric against the stub back end and checks toasts,
 * dialogs, started activities and the values the app leaves in its shared preferences. Tests tap
 * and type through the real activities. They then read the stored login fields through pref() and
 * fetch the member's profile with memberView(), which runs the app's MinePresenter behind a proxy
 * view. Uploaded images are checked by downloading the served file with get() and comparing its
 * byte count to the picked file. Tests that stop the back end check that the wait dialog closes
 * and that no next screen starts.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.base.SharedPrefConfigUtil;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.contract.MineContract;
import com.talnobex.cn.businessmodel.login.ForgetPassActivity;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.login.RegisterFirstActivity;
import com.talnobex.cn.businessmodel.login.RegisterInfoActivity;
import com.talnobex.cn.businessmodel.login.RegisterSetSignActivity;
import com.talnobex.cn.businessmodel.login.RegisterTwoActivity;
import com.talnobex.cn.businessmodel.login.ServiceAgreementActivity;
import com.talnobex.cn.businessmodel.mine.AboutMeActivity;
import com.talnobex.cn.businessmodel.mine.AccountSetActivity;
import com.talnobex.cn.businessmodel.presenter.MinePresenter;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Password and WeChat login, register with the profile screens, the forgotten password
 * and the agreement pages, run through the screens against the stub back end.
 */
public class AccountJobTest extends BackendTest {

    @Test
    public void loginWithMobileAndPasswordStoresTheUserAndOpensMain() {
        // A successful password login has to start MainActivity, and the lines after it read what
        // the login stored in the shared preferences for member 2. PROVINCE is only checked for
        // being non-empty.
        assertTrue(next(login("13800000002", "123456")) instanceof MainActivity);
        assertTrue(pref().getBoolean("IS_LOGIN", false));
        assertEquals("2", pref().getString("member_id", ""));
        assertEquals("13800000002", pref().getString("mobile", ""));
        assertEquals("1", pref().getString("SEX", ""));
        assertEquals(1, pref().getInt("ISHUIYUAN", 0));
        assertFalse(pref().getString("PROVINCE", "").isEmpty());
        // A later request that needs the login carries the stored token.
        assertEquals("13800000002", memberView().getMobile());
    }

    @Test
    public void loginRefusesEmptyFieldsTheUncheckedAgreementAndAWrongPassword() {
        // Each tap fills in one more field, so each toast names the first check that still fails:
        // the mobile, then the password, then the unchecked agreement.
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_et, "13800000001");
        tap(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pass_et, "123456");
        tap(login, R.id.login_btn);
        assertEquals("请先阅读用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // With every field valid, the wrong password reaches the back end and is refused there.
        refused(login("13800000001", "654321"), "密码错误");
    }

    @Test
    public void weChatLoginOpensMainAsTheWxLoginMemberAndComesBackToItAfterLogout() {
        LoginActivity login = open(LoginActivity.class);
        // check_lv is tapped before the WeChat button, as the registration flow also does before
        // submitting.
        tap(login, R.id.check_lv);
        tap(login, R.id.wx_login_tv);
        assertTrue(next(login) instanceof MainActivity);
        assertTrue(pref().getBoolean("IS_LOGIN", false));
        assertTrue(memberView().getMember_name().startsWith("微信用户"));
        // The member id is kept so the check after logout can show that a second WeChat login
        // gives back the same member.
        String member = pref().getString("member_id", "");

        AccountSetActivity set = open(AccountSetActivity.class);
        tap(set, R.id.quit_login_btn);
        // The logout confirmation is a popup window rather than a dialog, so its sure_tv is found
        // through the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sure_tv).performClick();
        // Confirming the logout starts LoginActivity and clears IS_LOGIN.
        LoginActivity again = next(set);
        assertFalse(pref().getBoolean("IS_LOGIN", false));
        tap(again, R.id.wx_login_tv);
        assertTrue(next(again) instanceof MainActivity);
        assertEquals(member, pref().getString("member_id", ""));
    }

    @Test
    public void registerWithTheIssuedCodeThenTheProfileScreensEndsLoggedInOnMain() throws Exception {
        // The camera and storage permissions are granted so that the avatar and album pickers can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.register_tv);
        RegisterFirstActivity first = next(login);
        String mobile = "13900000077";
        requestCode(first, mobile);
        type(first, R.id.pass_et, "abc123");
        // The code typed here is the one the stub back end issued for this mobile.
        type(first, R.id.code_et, backend.lastCode(mobile));
        tap(first, R.id.check_lv);
        tap(first, R.id.submit_btn);

        RegisterInfoActivity info = next(first);
        tap(info, R.id.photo_rl);
        pick(info, "/img/m1.png");
        type(info, R.id.member_name_et, "小雨");
        tap(info, R.id.woman_lv);
        tap(info, R.id.submit_btn);

        RegisterTwoActivity two = next(info);
        tap(two, R.id.gxqm_rl);
        RegisterSetSignActivity sign = next(two);
        type(sign, R.id.sign_et, "慢慢来");
        tap(sign, R.id.submit_btn);
        // Robolectric doesn't hand the finished sign screen's result back on its own, so
        // receiveResult passes its result code and intent to RegisterTwoActivity.
        shadowOf(two).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // The index 25 in the height picker and 20 in the weight picker are what the later checks
        // expect to read as 165 and 50.
        choose(two, R.id.height_rl, 25);
        choose(two, R.id.weight_rl, 20);
        // The birthday is confirmed without moving the picker, so the profile is expected to hold
        // today's date.
        choose(two, R.id.birthday_rl);
        // Option 1 and then 0 in the two-level place picker give the 江苏南京市 asserted below.
        choose(two, R.id.jiguan_rl, 1, 0);
        type(two, R.id.wx_et, "xiaoyu_wx");
        choose(two, R.id.sflz_rl, 1);
        choose(two, R.id.sfyxh_rl, 0);
        choose(two, R.id.xbqx_rl, 0);
        tap(two, R.id.mylike_rl);
        Dialog likes = ShadowDialog.getLatestDialog();
        // Idling the main looper lays out the interests list so that its first child exists to be
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) likes.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        likes.findViewById(R.id.sure_tv).performClick();
        RecyclerView album = two.findViewById(R.id.ablum_rlv);
        // Two album photos, the larger first: its upload answers last.
        album.getChildAt(0).performClick();
        // The size argument makes this pick the larger of the two files.
        File large = pick(two, "/img/photo1.png", 4_000_000);
        // A count of 2 means the first photo is in and a tappable row exists at position 1 for the
        // next pick.
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        tap(row(album, 1));
        File small = pick(two, "/img/m1.png");
        // right_text submits the profile, which has to end on MainActivity.
        tap(two, R.id.right_text);
        assertTrue(next(two) instanceof MainActivity);

        UserBean me = memberView();
        assertTrue(pref().getBoolean("IS_LOGIN", false));
        assertEquals(mobile, me.getMobile());
        assertEquals("2", pref().getString("SEX", ""));
        assertEquals("小雨", me.getMember_name());
        assertEquals("慢慢来", me.getSignature());
        // Both dates are compared as formatted day strings, so the time of day does not matter.
        assertEquals(DateUtils.getTime(new Date()), DateUtils.getDateToString(me.getBirthday()));
        assertEquals(165, me.getHeight());
        assertEquals(50, me.getWeight());
        assertEquals("江苏南京市", me.getProvince() + me.getCity());
        assertEquals("江苏", pref().getString("PROVINCE", ""));
        // The test picks these by index, so the expected values come from what the screen
        // displays.
        assertEquals(text(two, R.id.sflz_con_tv), me.getMarry());
        assertEquals(text(two, R.id.mylike_con_tv), me.getInterests());
        assertFalse(me.getInterests().isEmpty());
        assertEquals("xiaoyu_wx", me.getWeixin());
        // The avatar and both album photos, in the order picked, were uploaded and are served back.
        assertEquals(2, me.getImgs().size());
        assertTrue(me.getPic().startsWith(UrlAddress.BASE + "uploads/"));
        assertTrue(get(me.getPic()).length > 0);
        // The sizes are matched in picked order even though the larger upload answers last.
        assertEquals(large.length(), get(me.getImgs().get(0)).length);
        assertEquals(small.length(), get(me.getImgs().get(1)).length);
    }

    @Test
    public void registerInfoAsksForTheSexAndAFailedUploadFreesTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterInfoActivity info = open(RegisterInfoActivity.class);
        tap(info, R.id.photo_rl);
        pick(info, "/img/m1.png");
        type(info, R.id.member_name_et, "小雨");
        tap(info, R.id.submit_btn);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // The missing sex is caught on the screen before any request, so no wait dialog opens.
        assertNull(ShadowDialog.getLatestDialog());

        tap(info, R.id.woman_lv);
        // With the back end stopped, the submit's request fails.
        backend.stop();
        tap(info, R.id.submit_btn);
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        // The failed save leaves the user on this screen, with no next activity started.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void profileEditWithFivePhotosOffersNoSixthAndSurvivesTheBackEndGoingAway() throws Exception {
        login("13800000001", "123456");
        waitUntil(() -> pref().getBoolean("IS_LOGIN", false));
        // Five album images are set on the member directly through the back end's API before the
        // edit screen opens.
        api("updatememberthird", pref().getString("TOKEN", ""), "imgs", "photo1.png|photo2.png|photo3.png|m1.png|w1.png");
        RegisterTwoActivity two = open(RegisterTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegisterTwoActivity.class).putExtra("userbean", memberView()).putExtra("infoFlag", "info"));
        // Five rows means five photos and no extra add row, so no sixth photo can be picked.
        assertEquals(5, ((RecyclerView) two.findViewById(R.id.ablum_rlv)).getAdapter().getItemCount());

        // A failed save closes the wait dialog and leaves the screen to the user.
        backend.stop();
        tap(two, R.id.right_text);
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        assertFalse(two.isFinishing());

        // The height picker confirmed before its options arrived sets nothing.
        RegisterTwoActivity fresh = open(RegisterTwoActivity.class);
        tap(fresh, R.id.height_rl);
        // Every button labelled 确定 in the picker's window is tapped, and the height text must stay
        // empty.
        for (Button button : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals("确定")) {
                tap(button);
            }
        }
        assertEquals("", text(fresh, R.id.height_con_tv));
    }

    @Test
    public void registerRefusesATakenMobileAndAWrongCode() {
        RegisterFirstActivity first = open(RegisterFirstActivity.class);
        tap(first, R.id.submit_btn);
        // Submitting before a code was requested is refused on the screen.
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        type(first, R.id.mobile_et, "13800000001");
        tap(first, R.id.code_btn_tv);
        waitForToast("该手机号已注册");
        // A mobile that is already registered gets no code from the back end.
        assertNull(backend.lastCode("13800000001"));

        String mobile = "13900000088";
        requestCode(first, mobile);
        type(first, R.id.pass_et, "abc123");
        // This picks a code sure to differ from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(first, R.id.code_et, backend.lastCode(mobile).equals("000000") ? "111111" : "000000");
        tap(first, R.id.check_lv);
        tap(first, R.id.submit_btn);
        waitForToast("验证码错误或已失效");
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() {
        String mobile = "13800000001";
        ForgetPassActivity forget = open(ForgetPassActivity.class);
        requestCode(forget, mobile);
        type(forget, R.id.new_pass_et, "654321");
        type(forget, R.id.new_pass2_et, "654320");
        type(forget, R.id.code_et, backend.lastCode(mobile));
        tap(forget, R.id.submit_btn);
        // The mismatch between 654321 and 654320 is caught before anything is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.new_pass2_et, "654321");
        tap(forget, R.id.submit_btn);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        // After the reset, the old password is refused and the new one logs in.
        refused(login(mobile, "123456"), "密码错误");
        assertTrue(next(login(mobile, "654321")) instanceof MainActivity);
    }

    @Test
    public void agreementAndPrivacyPagesShowWhatTheBackEndServes() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.yszc_tv);
        ServiceAgreementActivity privacy = next(login);
        assertEquals("隐私政策", text(privacy, R.id.title_name));
        assertEquals(UrlAddress.YINSIZHENGCE, shadowOf((WebView) privacy.findViewById(R.id.webview))
                .getLastLoadedUrl());
        assertTrue(new String(get(UrlAddress.YINSIZHENGCE), StandardCharsets.UTF_8).contains("我们重视你的隐私"));

        // The login screen is tapped again after the privacy page opened, and next(login) returns
        // the agreement screen it starts.
        tap(login, R.id.xieyi_tv);
        AboutMeActivity agreement = next(login);
        assertEquals("用户协议", text(agreement, R.id.title_name));
        // The agreement text arrives from the back end, so the test waits for it in content_tv.
        waitUntil(() -> text(agreement, R.id.content_tv).contains("欢迎使用本平台"));
    }

    // ---- helpers

    /** The back end's message shows, the wait dialog closes and the screen stays, nobody logged in. */
    private static void refused(Activity screen, String message) {
        waitForToast(message);
        // This needs a wait dialog to have been shown during the attempt, since the latest dialog
        // is used directly.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(pref().getBoolean("IS_LOGIN", false));
    }

    /** Types the mobile, taps "get code" and waits until the code is sent and the countdown runs. */
    private void requestCode(Activity screen, String mobile) {
        type(screen, R.id.mobile_et, mobile);
        tap(screen, R.id.code_btn_tv);
        // The wait ends only when the back end holds a code for this mobile and the button shows
        // its countdown label ending in 后再发送.
        waitUntil(() -> backend.lastCode(mobile) != null && text(screen, R.id.code_btn_tv).endsWith("后再发送"));
    }

    private static SharedPrefConfigUtil pref() {
        // The app's static preference holder is returned, so the tests read the same store the
        // screens write.
        return BaseApplication.mSharedPrefConfigUtil;
    }

    /** The own profile as MEMBERVIEW answers it to the stored token, through the app's presenter. */
    private static UserBean memberView() {
        // A one-element array lets the proxy's lambda pass the answer out.
        Object[] answer = new Object[1];
        MinePresenter presenter = new MinePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView((MineContract.mineView) Proxy.newProxyInstance(MineContract.mineView.class.getClassLoader(),
                new Class<?>[] {MineContract.mineView.class}, (proxy, method, args) -> {
                    // The proxy records the first argument of whatever view method the presenter
                    // calls, or that method's name when it takes no arguments. Either way the wait
                    // can end, and only a UserBean answer survives the cast on return.
                    answer[0] = args == null ? method.getName() : args[0];
                    return null;
                }));
        // onGetMember sends the member request, and the test waits for any callback.
        presenter.onGetMember();
        waitUntil(() -> answer[0] != null);
        return (UserBean) answer[0];
    }

    private static byte[] get(String url) throws Exception {
        // try-with-resources closes the stream after readAllBytes takes the whole body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
