// Stand-in for the Alipay SDK's PayTask: a payment that no one completes.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers payV2 as the SDK does when the payment is not completed (there is no Alipay app and no
 * one to pay on its web page): resultStatus "6001", the user left the payment, and an empty result.
 * It answers at once, on the caller's thread, and never reaches any server.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The outcome of paying orderInfo: always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
