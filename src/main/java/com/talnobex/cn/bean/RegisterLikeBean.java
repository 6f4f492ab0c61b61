package com.talnobex.cn.bean;

/**
 * A selectable chip of the tag, interest, occupation and area dialogs.
 */
public class RegisterLikeBean {

    private String name;
    private String value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
