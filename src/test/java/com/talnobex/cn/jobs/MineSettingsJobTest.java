/*
 * Covers the settings side of the Mine section under Robolectric against the BackendTest back end:
 * trumpet broadcasts and their payment, the invite share screen, password change, account
 * deactivation, logout, cache clearing, the update check, help and about. Most tests sign in
 * through the real login screen as WOMAN and then open screens directly with open(...) instead of
 * navigating to them. Private lists, handlers and the update client are read by reflection through
 * field(...). A paid result, which cannot happen on the test host, is injected by sending a
 * message to the screen's own handler. Popups, dialogs and logs are found through Robolectric
 * shadows, so each check reads the latest one shown.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.MessageLabaBean;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.mine.AboutMeActivity;
import com.talnobex.cn.businessmodel.mine.AccountSetActivity;
import com.talnobex.cn.businessmodel.mine.HelpActivity;
import com.talnobex.cn.businessmodel.mine.LabaTuisongActivity;
import com.talnobex.cn.businessmodel.mine.ShareActivity;
import com.talnobex.cn.businessmodel.mine.UpdatePassActivity;
import com.xuexiang.xupdate.XUpdate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Trumpet broadcast, share, account settings, help and about, and the update check.
 */
public class MineSettingsJobTest extends BackendTest {

    /**
     * The fixture mobile number that every signed-in test uses.
     */
    private static final String WOMAN = "13800000001";

    // ---- trumpet broadcast

    @Test
    public void trumpetIsBroadcastOnlyAfterAPaidResult() {
        signIn(WOMAN, "123456");
        LabaTuisongActivity laba = open(LabaTuisongActivity.class);
        // The back end starts with 3 trumpets; trumpets waits until the list has filled in.
        assertEquals(3, trumpets(laba).size());
        type(laba, R.id.sign_et, "周末一起爬山");
        tap(laba, R.id.quarter_lv);
        tap(laba, R.id.area_rl);
        // The area picker is a dialog, so the test waits until it is showing before it clicks
        // confirm.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // click searches the dialog's whole view tree for the confirm text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京", text(laba, R.id.area_tv));

        tap(laba, R.id.alipay_rl);
        tap(laba, R.id.submit_btn);
        // No Alipay on this host: the payment ends unpaid and nothing is broadcast.
        waitForToast("支付失败");
        // Opening the screen again fetches the list again; a count that is still 3 shows nothing
        // was broadcast.
        assertEquals(3, trumpets(open(LabaTuisongActivity.class)).size());

        // Alipay's answer for a paid order, handed to the screen's own result handling.
        Message paid = Message.obtain();
        // what 1 and resultStatus 9000 in the map form the paid result that this screen's
        // mHandler2 reads.
        paid.what = 1;
        paid.obj = Collections.singletonMap("resultStatus", "9000");
        ((android.os.Handler) field(laba, "mHandler2")).sendMessage(paid);
        waitForToast("推送成功");
        // The screen finishes only after a successful broadcast.
        assertTrue(laba.isFinishing());
        List<MessageLabaBean> now = trumpets(open(LabaTuisongActivity.class));
        assertEquals(4, now.size());
        // The new trumpet comes back at index 0, so the list puts the newest first.
        assertEquals("周末一起爬山", now.get(0).getTxt());
    }

    @Test
    public void trumpetNeedsMessageAndAreaAndWeChatEndsUnpaid() {
        signIn(WOMAN, "123456");
        LabaTuisongActivity laba = open(LabaTuisongActivity.class);
        assertEquals(3, trumpets(laba).size());
        tap(laba, R.id.wx_rl);
        // WeChat is chosen but the message is empty, so the message check fires before any payment
        // step.
        tap(laba, R.id.submit_btn);
        waitForToast("喇叭内容不能为空");
        type(laba, R.id.sign_et, "你好");
        tap(laba, R.id.submit_btn);
        waitForToast("投放区域不能为空");

        // The nationwide plan needs no area; with no WeChat app the order stays unpaid.
        tap(laba, R.id.year_lv);
        // The year plan is chosen with no area.
        tap(laba, R.id.submit_btn);
        waitForToast("未安装微信或微信版本过低");
        assertFalse(laba.isFinishing());
        // Opening the screen again shows that the unpaid order added no trumpet.
        assertEquals(3, trumpets(open(LabaTuisongActivity.class)).size());
    }

    @Test
    public void trumpetScreenTakesAnEmptyListAndLeavesNoLoadingDialogWhenNoOrderIsMade() {
        signIn(WOMAN, "123456");
        // The next gettrumpet answer carries null data; logged confirms the answer arrived, and
        // failingOnCrash makes a crash on it fail the test.
        backend.answerOnce("gettrumpet", 1, "暂无喇叭", null);
        LabaTuisongActivity laba = open(LabaTuisongActivity.class);
        failingOnCrash(() -> waitUntil(() -> logged("暂无喇叭")));
        type(laba, R.id.sign_et, "你好");
        tap(laba, R.id.year_lv);
        // No payment method chosen: nothing is ordered and the loading dialog goes.
        tap(laba, R.id.submit_btn);
        // The latest dialog is the loading dialog, and it must have been dismissed, because no
        // order was made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An order that cannot be created (no back end) takes its loading dialog away too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(laba, R.id.alipay_rl);
        // Stopping the back end makes the order request fail.
        backend.stop();
        Dialog noOrder = ShadowDialog.getLatestDialog();
        tap(laba, R.id.submit_btn);
        // A different dialog instance shows that this submit opened its own loading dialog, and
        // that one must also close.
        assertNotSame(noOrder, ShadowDialog.getLatestDialog());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(laba.isFinishing());
    }

    // ---- share

    @Test
    public void inviteCodeFromTheMineTabIsAQrCodeToCopyShareAndSave() throws Exception {
        signIn(WOMAN, "123456");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.tab04_lv);
        // The null check covers the moment before the tab's views are inflated.
        waitUntil(() -> main.findViewById(R.id.user_name) != null && "林小雨".equals(text(main, R.id.user_name)));
        tap(main, R.id.vip_details_tv);
        ShareActivity share = next(main);

        // The expected link for the member's invite code; both QR images must decode to it and the
        // link row must copy it.
        String link = "http://www.share-site.example/?code=TN1001";
        assertEquals("邀请码：TN1001", text(share, R.id.yqm_tv));
        assertEquals(link, decodeQr(share, R.id.qrcode_img));
        assertEquals(link, decodeQr(share, R.id.qrcode2_img));

        tap(share, R.id.link_tv);
        assertEquals(link, copied());

        // The share service delivers the invite card to WeChat, then to QQ, with no error.
        tap(share, R.id.weixin_tv);
        tap(share, R.id.qq_tv);
        // One UMShare log entry per tap, each containing the link; an empty "share" tag means
        // nothing was logged there.
        waitUntil(() -> ShadowLog.getLogsForTag("UMShare").size() == 2);
        assertTrue(ShadowLog.getLogsForTag("UMShare").get(0).msg.contains(link));
        assertTrue(ShadowLog.getLogsForTag("UMShare").get(1).msg.contains(link));
        assertTrue(ShadowLog.getLogsForTag("share").isEmpty());

        // Storage permissions are granted on the shadow application before the poster button,
        // which saves a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(share, R.id.hb_tv);
        waitForToast("海报保存成功");
        // haibaoFile is the screen's public field for the saved poster, and it must hold some
        // bytes.
        assertTrue(share.haibaoFile.length() > 0);
    }

    // ---- account settings

    @Test
    public void passwordChangeNeedsTheSmsCodeAndThenTheNewPasswordLogsIn() {
        signIn(WOMAN, "123456");
        AccountSetActivity set = open(AccountSetActivity.class);
        tap(set, R.id.update_pass_tv);
        UpdatePassActivity pass = next(set);
        // Submitting before any code has been sent is refused.
        tap(pass, R.id.submit_btn);
        waitForToast("请先发送验证码");

        tap(pass, R.id.code_btn_tv);
        // The wait ends once the back end holds a code for the number and the button shows its
        // countdown text.
        waitUntil(() -> backend.lastCode(WOMAN) != null && text(pass, R.id.code_btn_tv).endsWith("后再发送"));
        type(pass, R.id.new_pass_et, "654321");
        // The two passwords differ by their last digit, so the mismatch check fires even though
        // the code is right.
        type(pass, R.id.new_pass2_et, "654320");
        type(pass, R.id.code_et, backend.lastCode(WOMAN));
        tap(pass, R.id.submit_btn);
        waitForToast("两次输入的密码不一致");
        type(pass, R.id.new_pass2_et, "654321");
        // Picks a code that cannot match the real one: 111111 when the real code is 000000,
        // otherwise 000000; a real code of 483920 would give 000000.
        type(pass, R.id.code_et, backend.lastCode(WOMAN).equals("000000") ? "111111" : "000000");
        tap(pass, R.id.submit_btn);
        waitForToast("验证码错误或已失效");
        type(pass, R.id.code_et, backend.lastCode(WOMAN));
        tap(pass, R.id.submit_btn);
        waitForToast("修改成功");
        assertTrue(pass.isFinishing());

        // The old password is refused now, and the new one logs in.
        signIn(WOMAN, "123456", "密码错误");
        signIn(WOMAN, "654321");
    }

    @Test
    public void deactivatedAccountIsLoggedOutAndRefusedAtLogin() {
        signIn(WOMAN, "123456");
        AccountSetActivity set = open(AccountSetActivity.class);
        tap(set, R.id.zhuxiao_tv);
        // Cancelling only closes the popup, and popup() then returns null.
        popup().findViewById(R.id.cancel_tv).performClick();
        assertNull(popup());
        tap(set, R.id.zhuxiao_tv);
        popup().findViewById(R.id.sure_tv).performClick();

        // Confirming deactivation starts the login screen and finishes the settings screen.
        assertTrue(next(set) instanceof LoginActivity);
        assertTrue(set.isFinishing());
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("IS_LOGIN", false));
        // The back end refuses to log in a deactivated account.
        signIn(WOMAN, "123456", "该账号已注销");
    }

    @Test
    public void logoutClearsTheUserButKeepsTheAgreement() {
        signIn(WOMAN, "123456");
        AccountSetActivity set = open(AccountSetActivity.class);
        tap(set, R.id.quit_login_btn);
        popup().findViewById(R.id.sure_tv).performClick();

        assertTrue(next(set) instanceof LoginActivity);
        assertTrue(set.isFinishing());
        assertEquals("", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", ""));
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("IS_LOGIN", false));
        // The agreement flag set in signIn survives logout, while the token and the login flag are
        // cleared.
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in a cache subfolder, so the size count must include subfolders.
        File cached = new File(app.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AccountSetActivity set = open(AccountSetActivity.class);
        // 2048 bytes / 1024 = 2.0, shown with one decimal place.
        assertEquals("2.0KB", text(set, R.id.clear_data_tv));
        tap(set, R.id.clear_data_lv);
        assertEquals("0B", text(set, R.id.clear_data_tv));
        assertFalse(cached.exists());
    }

    // ---- the version row and the update check

    @Test
    public void versionRowOffersAnUpdateOnlyWhenTheBackEndHasANewerVersion() {
        // No sign-in: the settings screen and its version check work without logging in.
        AccountSetActivity set = open(AccountSetActivity.class);
        assertEquals("版本号：1.0", text(set, R.id.version_tv));
        // The private customResult field is set when the version answer has been handled; tapping
        // before that point would check nothing.
        waitUntil(() -> field(set, "customResult") != null);
        tap(set, R.id.version_rl);
        // When there is no newer version, tapping shows no popup.
        assertNull(popup());

        backend.publishVersion(2, "1.1", "修复已知问题");
        // A new screen instance runs the version check again against the newly published version.
        AccountSetActivity newer = open(AccountSetActivity.class);
        waitUntil(() -> field(newer, "customResult") != null);
        tap(newer, R.id.version_rl);
        assertEquals("检测到新版本，是否更新", text(popup(), R.id.message_tv));
        popup().findViewById(R.id.sure_tv).performClick();
        AlertDialog update = updateDialog();
        // The positive button of the update dialog starts an ACTION_VIEW Intent for the APK.
        tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = started(newer);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/uploads/app-2.apk"));
    }

    @Test
    public void updateCheckAtLoginAndMainShowsANewerVersionOnly() {
        open(LoginActivity.class);
        // Waiting until the update client is idle makes the missing dialog meaningful, rather than
        // just not yet shown.
        waitForUpdateCheck();
        assertNull(ShadowDialog.getLatestDialog());

        backend.publishVersion(2, "1.1", "修复已知问题");
        open(LoginActivity.class);
        assertTrue(shadowOf(updateDialog()).getTitle().toString().contains("1.1"));

        // Setting IS_LOGIN lets MainActivity open as signed in; resetting the dialogs keeps
        // updateDialog from finding the login screen's dialog.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("IS_LOGIN", true).commit();
        ShadowDialog.reset();
        open(MainActivity.class);
        assertEquals("修复已知问题", shadowOf(updateDialog()).getMessage().toString());
    }

    // ---- help and about

    @Test
    public void helpAnswersOpenAndCloseOneAtATime() {
        // An answer without content leaves the screen standing.
        backend.answerOnce("suggestindex", 1, "暂无内容", null);
        open(HelpActivity.class);
        // logged confirms that the empty answer arrived, and the screen did not crash on it.
        failingOnCrash(() -> waitUntil(() -> logged("暂无内容")));

        HelpActivity help = open(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.content_rlv);
        // More than one laid-out child is needed because the test clicks rows 0 and 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 1);
        assertEquals("如何修改个人资料？", text(list.getChildAt(0), R.id.title_tv));
        assertFalse(answerShown(list, 0));

        list.getChildAt(0).performClick();
        waitUntil(() -> answerShown(list, 0));
        list.getChildAt(1).performClick();
        // Opening a second answer closes the first one.
        waitUntil(() -> answerShown(list, 1) && !answerShown(list, 0));
        list.getChildAt(1).performClick();
        // Tapping an open row again closes it.
        waitUntil(() -> !answerShown(list, 1));
    }

    @Test
    public void aboutUsFromTheSettingsShowsTheBackEndsArticle() {
        AccountSetActivity set = open(AccountSetActivity.class);
        tap(set, R.id.about_me);
        AboutMeActivity about = next(set);
        assertEquals("关于我们", text(about, R.id.title_name));
        // The text shown is the back end's article, which is loaded after the title.
        waitUntil(() -> text(about, R.id.content_tv).contains("客服邮箱：service@example.com"));
    }

    // ---- helpers

    /** Logs in on the login screen and waits until it hands over to the main screen (not opened). */
    private void signIn(String mobile, String password) {
        // A null refusal means a successful login is expected; the main screen's Intent is checked
        // but the screen is not built.
        LoginActivity login = signIn(mobile, password, null);
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    /** Logs in on the login screen; with refusal, waits for that message. */
    private LoginActivity signIn(String mobile, String password, String refusal) {
        // The agreement flag is committed before the login screen is created, so the screen starts
        // with it already set.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true).commit();
        LoginActivity login = login(mobile, password);
        if (refusal != null) {
            waitForToast(refusal);
            // A refused login leaves the login screen open.
            assertFalse(login.isFinishing());
        }
        return login;
    }

    /** The trumpet list (GETTRUMPET) of the screen, once it has arrived. */
    @SuppressWarnings("unchecked")
    private static List<MessageLabaBean> trumpets(LabaTuisongActivity laba) {
        // The list is the screen's own field, and the wait watches that same instance fill in.
        List<MessageLabaBean> list = (List<MessageLabaBean>) field(laba, "messageLabaBeans");
        waitUntil(() -> !list.isEmpty());
        return list;
    }

    /** Whether a presenter logged an answer that holds this text. */
    private static boolean logged(String text) {
        // Presenter logs are read from the tag that is literally named "tag".
        return ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.contains(text));
    }

    private static boolean answerShown(RecyclerView list, int row) {
        // The row must be laid out, because getChildAt returns only views that are on screen.
        return list.getChildAt(row).findViewById(R.id.content_tv).getVisibility() == View.VISIBLE;
    }

    private static String decodeQr(Activity activity, int id) throws Exception {
        // Expects the ImageView to hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // QRCodeReader throws an exception when no QR code is found, and that fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The confirmation popup on screen, or null. */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was dismissed counts as none.
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    /** Waits for the update dialog of the XUpdate stand-in. */
    private static AlertDialog updateDialog() {
        // Loading dialogs are skipped, because the wait ends only at an AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Waits until the update checks sent so far have been answered and handled. */
    private static void waitForUpdateCheck() {
        // CLIENT is a static field, so it is read with a null target.
        OkHttpClient client = (OkHttpClient) field(null, XUpdate.class, "CLIENT");
        // No running calls and no queued calls means every request sent so far has been answered.
        waitUntil(() -> client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0);
    }

    /** Clicks the view under root that shows this text. */
    private static void click(View root, String text) {
        // Depth-first search that clicks every matching TextView, not only the first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static Object field(Object target, String name) {
        // Uses the object's runtime class, so fields declared in a superclass are not found.
        return field(target, target.getClass(), name);
    }

    private static Object field(Object target, Class<?> type, String name) {
        try {
            // getDeclaredField looks only at this exact class; a field that is missing or cannot
            // be read fails the test as an AssertionError.
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
