package com.talnobex.cn.bean;

/**
 * The member's VIP state: is_vip 1 for a VIP, 0 otherwise.
 */
public class ChangeVIPBean {

    private int is_vip;

    public int getIs_vip() {
        return is_vip;
    }
}
