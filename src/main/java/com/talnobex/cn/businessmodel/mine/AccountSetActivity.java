/*
 * Runs the settings screen: it shows the cache size and the local version name. Each row tap goes
 * to one action: clearing the cache, changing the password, the HTML page screens, an update
 * check, account deletion or logout. initViews sends the version request, and onVersionSuccess
 * stores its result in customResult for the version row to compare with the installed version.
 * Every confirmation uses the shared dialogPopwindow field, which each tap replaces with a new
 * dialog wired to one of three listeners. The sure_tv branch of each listener does the work.
 */
package com.talnobex.cn.businessmodel.mine;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.bean.CustomResult;
import com.talnobex.cn.businessmodel.contract.AccountSetContract;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.businessmodel.presenter.AccountSetPresenter;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.popupwindow.DialogPopwindow;
import com.talnobex.cn.utils.AppCacheUtils;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.CustomUpdateParser;
import com.xuexiang.xupdate.XUpdate;

public class AccountSetActivity extends BaseActivity<AccountSetPresenter> implements AccountSetContract.accountSetView {


    @BindView(R.id.clear_data_tv)
    TextView clearDataTv;
    @BindView(R.id.update_pass_tv)
    TextView updatePassTv;
    @BindView(R.id.ysxl_tv)
    TextView ysxlTv;
    @BindView(R.id.about_me)
    TextView aboutMe;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.quit_login_btn)
    Button quitLoginBtn;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.zhuxiao_tv)
    TextView zhuxiaoTv;
    /**
     * Stays null until onVersionSuccess runs, so tapping the version row before the version reply
     * arrives does nothing.
     */
    CustomResult.DataBean customResult;
    /**
     * All three confirmation dialogs share this field, and the listeners dismiss whichever
     * instance was created last.
     */
    DialogPopwindow dialogPopwindow;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "设置中心");
        try {
            // Any exception from the size lookup is logged, and the label is left unchanged.
            clearDataTv.setText(AppCacheUtils.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        mPresenter.onGetVersion();
        versionTv.setText("版本号：" + CommonUtils.getLocalVersionName(mContext));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected AccountSetPresenter onCreatePresenter() {
        return new AccountSetPresenter(mContext);
    }

    @OnClick({R.id.clear_data_lv, R.id.update_pass_tv, R.id.ysxl_tv, R.id.about_me, R.id.version_rl, R.id.zhuxiao_tv, R.id.quit_login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_data_lv:
                // The size is read again after clearing, so the label shows what remains.
                AppCacheUtils.clearAllCache(this);
                try {
                    clearDataTv.setText(AppCacheUtils.getTotalCacheSize(this));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.update_pass_tv:
                startActivity(new Intent(mContext, UpdatePassActivity.class));
                break;
            case R.id.ysxl_tv:
                Intent intent1 = new Intent(mContext, AboutMeActivity.class);
                // Both page entries open AboutMeActivity; only the id and title extras differ.
                intent1.putExtra("news_id",4);
                intent1.putExtra("title","隐私协议");
                startActivity(intent1);
                break;
            case R.id.about_me:
                Intent intent2 = new Intent(mContext, AboutMeActivity.class);
                intent2.putExtra("news_id", 6);
                intent2.putExtra("title", "关于我们");
                startActivity(intent2);
                break;
            case R.id.version_rl:
                // An update is offered only when the server's versionCode is strictly greater than
                // the installed one. For example, server 12 against local 12 shows nothing.
                if (customResult != null && customResult.getVersionCode() > CommonUtils.getLocalVersion(mContext)) {
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener3, "检测到新版本，是否更新", "否", "是");
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.zhuxiao_tv:
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener2, "是否退注销", "取消", "确定");
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
             case R.id.quit_login_btn:
                dialogPopwindow = new DialogPopwindow(mContext, onClickListener, "是否退出登录", "取消", "确定");
                dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void onFail() {

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    BaseApplication.mSharedPrefConfigUtil.clear();
                    // clear() wipes every stored preference, so XIEYIFLAG is written back as true
                    // afterwards to keep it across logout. onZhuxiaoSuccess clears without
                    // restoring it.
                    BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG",true).commit();
                    BaseApplication.removeActivity();
                    startActivity(new Intent(mContext, LoginActivity.class));
                    break;
            }
        }
    };
    View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    // Here deletion only sends the request; the stored data is cleared later, in
                    // onZhuxiaoSuccess.
                    mPresenter.onZhuxiao();
                    break;
            }
        }

    };
    View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    // Checks the PACKAGEVIEW address, with CustomUpdateParser reading the
                    // response. It runs on any network type, since isWifiOnly is false.
                    XUpdate.newBuild(mContext)
                            .updateUrl(UrlAddress.PACKAGEVIEW)
                            .isWifiOnly(false)
                            .updateParser(new CustomUpdateParser())
                            .update();
                    break;
            }
        }
    };

    @Override
    public void onZhuxiaoSuccess() {
        // Unlike logout, this clear leaves XIEYIFLAG unset.
        BaseApplication.mSharedPrefConfigUtil.clear();
        BaseApplication.removeActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onVersionSuccess(CustomResult.DataBean dataBean) {
        // The result is only stored for the next version-row tap. Nothing is compared here, so no
        // dialog appears when the reply arrives.
        this.customResult = dataBean;
    }
}
