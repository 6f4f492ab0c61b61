/*
 * Login screen offering phone-and-password login through the presenter, WeChat login through the
 * UMeng social SDK, and a QQ authorization request, plus links to registration, password reset,
 * the user agreement and the privacy policy. Password login is allowed only after the agreement
 * box has been ticked. A successful login, reported through onSuccess or onWxSuccess, records the
 * logged-in flag and user data and replaces this screen with MainActivity. onActivityResult
 * forwards results to UMShareAPI, which the social SDK needs in order to deliver its callbacks.
 */
package com.talnobex.cn.businessmodel.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.UserBean;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.contract.LoginContract;
import com.talnobex.cn.businessmodel.mine.AboutMeActivity;
import com.talnobex.cn.businessmodel.presenter.LoginPresenter;
import com.talnobex.cn.config.Constants;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.CheckUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.CustomUpdateParser;
import com.talnobex.cn.utils.MyLog;
import com.talnobex.cn.utils.MyToast;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xupdate.XUpdate;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.loginView {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.pass_et)
    EditText passEt;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.qq_login_tv)
    ImageView qqLoginTv;
    @BindView(R.id.wx_login_tv)
    ImageView wxLoginTv;
    @BindView(R.id.check_img)
    ImageView checkImg;
    /**
     * Agreement tick state, flipped by each click on check_lv and read only by the password login
     * branch. It starts false, so a fresh screen blocks password login until the box is ticked.
     */
    boolean check = false;
    /**
     * Progress dialog created only by the password login branch and dismissed by onSuccess or
     * onFail.
     */
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // The WeChat API object is kept in a static field of Constants so code outside this
        // activity can reach it after registration.
        Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        // Starts an update check against the package URL each time this screen is created.
        // isWifiOnly(false) lets the check run on mobile data too, and CustomUpdateParser turns
        // the server response into update information.
        XUpdate.newBuild(mContext)
                .updateUrl(UrlAddress.PACKAGEVIEW)
                .isWifiOnly(false)
                .updateParser(new CustomUpdateParser())
                .update();
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.register_tv, R.id.forget_tv, R.id.login_btn, R.id.qq_login_tv, R.id.wx_login_tv,
            R.id.xieyi_tv, R.id.yszc_tv, R.id.check_lv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv:
                startActivity(new Intent(mContext, RegisterFirstActivity.class));
                break;
            case R.id.forget_tv:
                startActivity(new Intent(mContext, ForgetPassActivity.class));
                break;
            case R.id.login_btn:
                String mobile = mobileEt.getText().toString();
                String pass = passEt.getText().toString();
                // Validation runs phone, then password, then agreement; the first failure shows
                // its toast and returns before any dialog or request.
                if (!CheckUtils.checkStringNoNull(mobile)) {
                    MyToast.s("请输入手机号");
                    return;
                }
                if (!CheckUtils.checkStringNoNull(pass)) {
                    MyToast.s("请输入密码");
                    return;
                }
                if (!check) {
                    MyToast.s("请先阅读用户协议和隐私政策");
                    return;
                }
                // The dialog is created before the request so the presenter's callback has one to
                // dismiss.
                dialog = CommonUtils.getDialog(mContext, "正在登录");
                mPresenter.onLogin(mobile, pass);
                break;
            case R.id.qq_login_tv:
                onQQLogin();
                break;
            case R.id.wx_login_tv:
                onWXLogin();
                break;
            case R.id.check_lv:
                // The click target is the check_lv container, while checkImg only shows the state:
                // the true image when ticked, the false one otherwise.
                check = !check;
                if (check) {
                    checkImg.setImageResource(R.mipmap.login_check_true);
                } else {
                    checkImg.setImageResource(R.mipmap.login_check_false);

                }
                break;
            case R.id.xieyi_tv:
                Intent intent = new Intent(mContext, AboutMeActivity.class);
                // AboutMeActivity receives its page id and title through these extras, while the
                // privacy branch below hands ServiceAgreementActivity a URL instead.
                intent.putExtra("news_id", 5);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.yszc_tv:
                Intent intent2 = new Intent(mContext, ServiceAgreementActivity.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("url", UrlAddress.YINSIZHENGCE);
                mContext.startActivity(intent2);
                break;
        }
    }

    @Override
    public void onSuccess(UserBean data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Marks the user as logged in and commits the preference before the user data is saved.
        BaseApplication.mSharedPrefConfigUtil.putBoolean("IS_LOGIN", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        CommonUtils.setUserData(data);
        // finish runs before startActivity, so pressing back from MainActivity does not return to
        // this login screen.
        finish();
        startActivity(new Intent(mContext, MainActivity.class));
    }

    @Override
    public void onWxSuccess(UserBean data) {
        MyToast.s("微信登录成功");
        // WeChat login shows its own toast and then follows the same completion path as password
        // login.
        onSuccess(data);
    }

    @Override
    public void onFail() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Requests QQ user info with authorization forced by the config. On completion it shows a
     * toast naming the platform; errors and cancellation are logged.
     */
    public void onQQLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);//是否需要获得登陆授权
        UMShareAPI api = UMShareAPI.get(this);
        api.setShareConfig(config);
        api.getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                MyToast.s("登录成功" + shareMedia.getName());
                String uid = map.get("uid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                String openid = map.get("openid");
                String accessToken = map.get("access_token");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
                MyLog.e("qqlogin", throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int i) {
                MyLog.e("qqlogin", "onCancel");
            }

            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }
        });
    }

    /**
     * Same authorization setup as onQQLogin but for WeChat. On completion, the openid from the
     * returned map is handed to the presenter's onWXLogin.
     */
    public void onWXLogin() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);//是否需要获得登陆授权
        UMShareAPI api = UMShareAPI.get(this);
        api.setShareConfig(config);
        //true表示需要获取昵称头像性别等微信个人信息
        api.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                MyToast.s("微信登录成功");
                String openid = map.get("openid");
                String token = map.get("token");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                MyLog.e("qqlogin", "登录成功" + openid + gender);
                // The openid is the only value passed on to the presenter.
                mPresenter.onWXLogin(openid);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
                MyLog.e("qqlogin", throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int i) {
                MyLog.e("qqlogin", "onCancel");
            }

            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the UMeng SDK does not receive the authorization result returned
        // from QQ or WeChat, and the UMAuthListener callbacks above would not run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
