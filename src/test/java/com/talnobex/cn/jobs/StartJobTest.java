/*
 * Runs the app's launch under Robolectric against the stub back end, from WelcomeActivity through
 * the agreement dialog and the splash poster to LoginActivity or MainActivity. The XIEYIFLAG and
 * IS_LOGIN preferences choose the path, so the later tests commit them before opening the welcome
 * screen. In each test, next follows a screen to the activity it starts.
 */
package com.talnobex.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.talnobex.cn.BackendTest;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.SplashActivity;
import com.talnobex.cn.businessmodel.WelcomeActivity;
import com.talnobex.cn.businessmodel.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, from the launcher screen to login or main.
 */
public class StartJobTest extends BackendTest {

    @Test
    public void firstStartAsksForAgreementThenShowsThePosterThenLogin() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // The latest dialog is read only after Robolectric has recorded one, since the agreement
        // need not be up when open returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.agree_tv).performClick();
        // Agreeing stores the same flag that the other tests preset to skip this dialog.
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        SplashActivity splash = next(welcome);
        assertTrue(splash.getIntent().getStringExtra("filepath").endsWith("static/splash.png"));

        // The countdown runs out after five seconds and hands over to login.
        assertTrue(next(splash) instanceof LoginActivity);
    }

    @Test
    public void laterStartOfALoggedInUserOpensMain() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true).putBoolean("IS_LOGIN", true).commit();
        SplashActivity splash = next(open(WelcomeActivity.class));
        splash.findViewById(R.id.tv_red_skip).performClick();
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void withTheBackEndDownTheAppGoesStraightToLogin() {
        // The back end is stopped before the welcome screen opens, and with the agreement already
        // accepted the welcome screen goes to login without a splash.
        backend.stop();
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true).commit();
        LoginActivity login = next(open(WelcomeActivity.class));
        assertEquals("登录", text(login, R.id.login_btn));
    }
}
