// Stand-in for the Umeng share SDK's UMShareConfig.
package com.umeng.socialize;

/**
 * Sign-in settings: whether fetching the user's info asks for authorisation first.
 */
public class UMShareConfig {

    /** Taken without effect by this stand-in. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
