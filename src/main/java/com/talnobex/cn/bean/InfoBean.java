package com.talnobex.cn.bean;

/**
 * One label and value row of a profile's detail grid.
 */
public class InfoBean {

    private String name;
    private String value;

    public InfoBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
