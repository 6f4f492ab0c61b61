package com.talnobex.cn.bean;

/**
 * A static article (agreements, about us).
 */
public class AboutMeDetails {

    /**
     * The article body; detail is HTML.
     */
    public static class DataBean {

        private String detail;

        public String getDetail() {
            return detail;
        }
    }
}
