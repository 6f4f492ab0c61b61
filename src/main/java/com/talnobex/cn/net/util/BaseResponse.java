package com.talnobex.cn.net.util;

/**
 * The back end's answer envelope: status 1 is success, msg says why otherwise, data is left untyped
 * for each presenter to parse, key names an SMS code request.
 */
public class BaseResponse {

    private int status;
    private String msg;
    private Object data;
    private String key;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public String getKey() {
        return key;
    }
}
