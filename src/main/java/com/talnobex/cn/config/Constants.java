package com.talnobex.cn.config;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * App-wide handles shared between screens.
 */
public class Constants {

    /** The WeChat API, created at login with the app id it is registered under. */
    public static IWXAPI wx_api;
}
