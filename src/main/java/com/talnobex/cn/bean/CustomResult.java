package com.talnobex.cn.bean;

/**
 * The version check of the settings screen.
 */
public class CustomResult {

    /**
     * The latest app version the server offers.
     */
    public static class DataBean {

        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
    }
}
