package com.talnobex.cn.pay.alipay;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns. resultStatus "9000" means the payment went
 * through; result is the signed answer to verify.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
