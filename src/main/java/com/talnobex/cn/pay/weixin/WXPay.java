package com.talnobex.cn.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.talnobex.cn.bean.WxpayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat app payment from the order parameters the back end returned. Errors reported to
 * the callback: 1 = WeChat not installed, 2 = missing order parameters, 3 = the request could not
 * be sent.
 */
public class WXPay {

    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;

    private static WXPay mWXPay;
    private final IWXAPI mWXApi;

    /** Outcome of a payment. */
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String appId) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        mWXApi.registerApp(appId);
    }

    /** Creates the WeChat API for the given app id; getInstance returns it afterwards. */
    public static void init(Context context, String appId) {
        mWXPay = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /** Sends the order in bean's data to WeChat, or reports why it cannot. */
    public void doPayPhp(WxpayBean bean, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        WxpayBean.DataBean data = bean.getData();
        if (data == null || TextUtils.isEmpty(data.getAppid()) || TextUtils.isEmpty(data.getPartnerid())
                || TextUtils.isEmpty(data.getPrepayid()) || TextUtils.isEmpty(data.getPackageValue())
                || TextUtils.isEmpty(data.getNoncestr()) || TextUtils.isEmpty(data.getTimestamp())
                || TextUtils.isEmpty(data.getSign())) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }
}
