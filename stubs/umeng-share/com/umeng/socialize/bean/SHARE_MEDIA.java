// Stand-in for the Umeng share SDK's SHARE_MEDIA.
package com.umeng.socialize.bean;

/**
 * The platforms the app signs in with and shares to.
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    WEIXIN("微信");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    /** The platform's name as shown to the user. */
    public String getName() {
        return name;
    }
}
