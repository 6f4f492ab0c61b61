package com.talnobex.cn.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to an order: data holds the parameters of the WeChat app payment, or for Alipay the
 * order text that the Alipay SDK takes.
 */
public class WxpayBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The Alipay order text where there is one, else this answer's own JSON. */
    @Override
    public String toString() {
        return data != null && data.order_info != null ? data.order_info : new Gson().toJson(this);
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
        private String order_info;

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
