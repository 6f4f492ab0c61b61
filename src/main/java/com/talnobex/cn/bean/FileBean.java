package com.talnobex.cn.bean;

import com.google.gson.Gson;

/**
 * The answer to an image upload: data is the uploaded file's URL.
 */
public class FileBean {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
