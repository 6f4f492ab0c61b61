package com.talnobex.cn.bean;

import java.util.List;

/**
 * The trumpets shown as the home banner, each as its author's profile with the message as title.
 */
public class LabaBean {

    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }
}
