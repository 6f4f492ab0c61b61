package com.talnobex.cn.bean;

import java.util.List;

/**
 * The splash posters; the app shows the first one's image.
 */
public class SplashBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One splash poster.
     */
    public static class ListBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
