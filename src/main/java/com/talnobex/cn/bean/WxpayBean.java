package com.talnobex.cn.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a WeChat order: data holds the parameters of the WeChat app payment.
 */
public class WxpayBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The WeChat app-pay parameters of one order.
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
