/*
 * Lets the user pick one of three membership tiers and a payment method, then pays and reports the
 * recharge. A tap on submit asks the presenter to create an order for the chosen level and
 * channel. The presenter answers through onAlipaySuccess, onWxpaySuccess or onFail, and each of
 * these closes the loading dialog. Alipay order data is paid on a worker thread whose result comes
 * back through mHandler, while WeChat pay reports through a callback; in both paths a successful
 * payment calls the presenter's onVIPRecharge with the stored level. The level and payType fields
 * carry the user's choices from the click handler into these later callbacks.
 */
package com.talnobex.cn.businessmodel.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talnobex.cn.R;
import com.talnobex.cn.base.BaseActivity;
import com.talnobex.cn.bean.WxpayBean;
import com.talnobex.cn.businessmodel.contract.JiaruhuiyuanContract;
import com.talnobex.cn.businessmodel.presenter.JiaruhuiyuanPresenter;
import com.talnobex.cn.pay.alipay.PayResult;
import com.talnobex.cn.pay.weixin.WXPay;
import com.talnobex.cn.utils.CommonUtils;
import com.talnobex.cn.utils.MyLog;
import com.talnobex.cn.utils.MyToast;
import com.talnobex.cn.utils.NoDoubleClickUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyao89.view.zloading.ZLoadingDialog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class JiaruhuiyuanActivity extends BaseActivity<JiaruhuiyuanPresenter> implements JiaruhuiyuanContract.jaruhuiyuanView {

    @BindView(R.id.month_name_tv)
    TextView monthNameTv;
    @BindView(R.id.month_check_img)
    ImageView monthCheckImg;
    @BindView(R.id.month_price_tv)
    TextView monthPriceTv;
    @BindView(R.id.month_old_price_tv)
    TextView monthOldPriceTv;
    @BindView(R.id.month_lv)
    LinearLayout monthLv;
    @BindView(R.id.quarter_name_tv)
    TextView quarterNameTv;
    @BindView(R.id.quarter_check_img)
    ImageView quarterCheckImg;
    @BindView(R.id.quarter_price_tv)
    TextView quarterPriceTv;
    @BindView(R.id.quarter_old_price_tv)
    TextView quarterOldPriceTv;
    @BindView(R.id.quarter_lv)
    LinearLayout quarterLv;
    @BindView(R.id.year_name_tv)
    TextView yearNameTv;
    @BindView(R.id.year_check_img)
    ImageView yearCheckImg;
    @BindView(R.id.year_price_tv)
    TextView yearPriceTv;
    @BindView(R.id.year_old_price_tv)
    TextView yearOldPriceTv;
    @BindView(R.id.year_lv)
    LinearLayout yearLv;
    @BindView(R.id.alipay_img)
    ImageView alipayImg;
    @BindView(R.id.alipay_rl)
    RelativeLayout alipayRl;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.wx_rl)
    RelativeLayout wxRl;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Payment channel for the next submit: -1 until a payment row is tapped, 1 for Alipay, 2 for
     * WeChat. With -1 the submit button opens the loading dialog and closes it at once without
     * creating an order.
     */
    private int payType = -1;
    /**
     * Tier sent with the order and with the recharge call: 1 month, 2 quarter, 3 year. It starts
     * at 1, so submitting without tapping a tier orders the monthly one.
     */
    private int level = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jiaruhuiyuan;
    }

    @Override
    protected void initViews() {
        initTitle(false, true, "成为会员");
        // The strike-through is set once here because the tier clicks later change only colours,
        // backgrounds and icons, never paint flags.
        monthOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        quarterOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yearOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Loading dialog opened on submit and closed by onFail or the order callbacks; it stays null
     * until the first submit, which is why each of those callers checks for null first.
     */
    ZLoadingDialog dialog;

    /**
     * 存储权限请求
     */
    @SuppressLint("CheckResult")
    private void rxPermissionTest() {
        // Both storage permissions are requested in one call, so the subscriber gets a single
        // Boolean covering the pair rather than one result per permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onFail() {
        // Only the dialog is closed; level and payType keep their values, so the user can submit
        // again without choosing again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected JiaruhuiyuanPresenter onCreatePresenter() {
        return new JiaruhuiyuanPresenter(mContext);
    }

    @OnClick({R.id.month_lv, R.id.quarter_lv, R.id.year_lv, R.id.submit_btn, R.id.alipay_rl, R.id.wx_rl})
    public void onClick(View v) {
        // Each tier case sets level and restyles all three tiers so that exactly one looks
        // selected: the chosen tier gets the selected background, white text and a checked icon,
        // the other two get the plain background, the normal text colour and an unchecked icon.
        // Adding a tier would mean editing every case.
        switch (v.getId()) {
            case R.id.month_lv://月度会员
                level = 1;
                monthLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                monthCheckImg.setImageResource(R.mipmap.icon_check_true);
                quarterLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                yearCheckImg.setImageResource(R.mipmap.icon_check_false);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                break;
            case R.id.quarter_lv://季度会员
                level = 2;
                monthLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_true);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                yearLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                yearCheckImg.setImageResource(R.mipmap.icon_check_false);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                break;
            case R.id.year_lv://年度会员
                level = 3;
                monthLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                monthNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                monthCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterLv.setBackgroundResource(R.mipmap.icon_my_chong_bg_false);
                quarterCheckImg.setImageResource(R.mipmap.icon_check_false);
                quarterNameTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                quarterPriceTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
                yearLv.setBackgroundResource(R.mipmap.icon_my_renzheng_cz_bg);
                yearCheckImg.setImageResource(R.mipmap.icon_check_true);
                yearNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                yearOldPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                yearPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            // The selected payment row uses a different checked image from the tier rows, while
            // the unselected row shares the tiers' unchecked image.
            case R.id.alipay_rl://支付宝
                payType = 1;
                alipayImg.setImageResource(R.mipmap.icon_pay_check_true);
                wxImg.setImageResource(R.mipmap.icon_check_false);
                break;
            case R.id.wx_rl://微信
                payType = 2;
                alipayImg.setImageResource(R.mipmap.icon_check_false);
                wxImg.setImageResource(R.mipmap.icon_pay_check_true);
                break;
            case R.id.submit_btn:
                // Work continues only when isFastClick returns true; otherwise the tap is dropped
                // and no dialog is shown.
                if (NoDoubleClickUtil.isFastClick()) {
                    dialog = CommonUtils.getDialog(mContext, "正在创建订单");
                    // The dialog is shown before the channel check, so with no channel chosen it
                    // is dismissed right away. The second and third onSubmit arguments name the
                    // payment channel and the kind of order.
                    if (payType == 1) {//1支付宝2微信
                        mPresenter.onSubmit(level, "alipay", "member");
                    } else if (payType == 2) {
                        mPresenter.onSubmit(level, "wxpay", "member");
                    } else {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onWxpaySuccess(WxpayBean wxpayBean) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The order dialog is closed first, then WeChat pay starts with the order fields the
        // presenter returned.
        doWXPay(wxpayBean);
    }

    @Override
    public void onAlipaySuccess(String data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The Alipay order string from the presenter is passed unchanged to the Alipay SDK.
        aliPay(data);
    }

    @Override
    public void onVIPRechargeSuccess() {
        MyToast.s("充值成功");
        // Finishing the activity closes the membership screen once the recharge has been reported
        // as successful.
        finish();
    }

    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * posted to mHandler with SDK_PAY_FLAG as the message code.
     */
    private void aliPay(final String dataAlipay) {
        Log.i("aaaa", "aliPay: 支付宝订单信息"+dataAlipay);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(JiaruhuiyuanActivity.this);
                Map<String, String> result = alipay.payV2(dataAlipay, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so handleMessage runs on the main looper and the toast and presenter call happen on
     * the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2; PayResult reads the status code and
                    // the result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the success code shows a failure toast and skips the
                    // recharge call.
                    String resultStatus = payResult.getResultStatus();
                    Log.i("aaa", "handleMessage: " + resultStatus + "***" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mPresenter.onVIPRecharge(level);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        MyToast.s(mContext, "支付失败");
                    }
                    break;
            }
        }
    };


    /**
     * 微信支付
     */
    private void doWXPay(WxpayBean info) {
        // The WeChat pay helper is initialised on every payment, before its shared instance is
        // taken.
        WXPay.init(this, "YOUR_WX_APP_ID");
        WXPay wxPay = WXPay.getInstance();
        wxPay.doPayPhp(info, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                // The recharge is reported with whatever tier level holds when the callback fires.
                mPresenter.onVIPRecharge(level);
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 map to a missing or outdated WeChat app, bad parameters and a
                // failed payment; any other code shows nothing.
                switch (error_code) {
                    case 1:
                        MyToast.s(mContext, "未安装微信或微信版本过低");
                        break;
                    case 2:
                        MyToast.s(mContext, "参数错误");
                        break;
                    case 3:
                        MyToast.s(mContext, "支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {
                MyToast.s(mContext, "支付取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the share SDK so it can deliver share callbacks
        // after the user returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Start, result and cancel only show a toast with the event name, and errors are logged
        // with the throwable's message.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            MyToast.s("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.s("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyLog.e("share",t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.s("onCancel");
        }
    };

    /**
     * WEB分享
     */
    public void setShare(int platform, String codePath) {
        // One web link card is built with a fixed title, description and thumbnail; platform 1
        // shares it to WeChat, 2 to QQ, and any other value builds the card but shares nothing.
        UMImage thumb = new UMImage(mContext, "http://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0820%2Fd6070431j00qy53fk002kc000m800rsc.jpg&thumbnail=650x2147483647&quality=80&type=jpg");//网络图片;
        String url = "http://baidu.com";
        UMWeb web = new UMWeb(url);
        String title = "示例店-，提供上门按摩服务，欢迎预约体验。";
        web.setTitle(title);
        web.setThumb(thumb);
        String description = "示例店-，提供上门按摩服务，欢迎预约体验。";
        web.setDescription(description);
        if (platform == 1) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        } else if (platform == 2) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }
}
