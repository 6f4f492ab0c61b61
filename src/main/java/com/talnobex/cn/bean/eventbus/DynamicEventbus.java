package com.talnobex.cn.bean.eventbus;

/**
 * Posted after a dynamic was published, so the feed reloads.
 */
public class DynamicEventbus {

    private boolean sucess;

    public DynamicEventbus(boolean sucess) {
        this.sucess = sucess;
    }

    public boolean isSucess() {
        return sucess;
    }
}
