/*
 * Holds the list of matchmaker cards. Each ListBean has four strings and only getters, so an entry
 * cannot be changed once it is built.
 */
package com.talnobex.cn.bean;

import java.util.List;

/**
 * The matchmaker cards.
 */
public class HongNiangBean {

    /**
     * getList returns this list itself, so it is null when none was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One matchmaker: picture, name, description and the WeChat id to contact.
     */
    public static class ListBean {

        private String poster_img;
        private String poster_name;
        private String description;
        private String add_options;

        public String getPoster_img() {
            return poster_img;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getDescription() {
            return description;
        }

        public String getAdd_options() {
            return add_options;
        }
    }
}
