/*
 * Builds every endpoint address by plain string joining: BASE, then "api/" for API, then a path
 * name. All are static finals, so they are fixed when the class is first loaded, and a later
 * change to the "app.server" property has no effect.
 */
package com.talnobex.cn.net;

/**
 * Addresses of the back end. BASE comes from the "app.server" setting and points at this machine
 * when the setting is absent.
 */
public class UrlAddress {

    /**
     * BASE must end with a slash, since nothing adds one: a BASE of "x/" gives "x/" + "api/" +
     * "addmobile" = "x/api/addmobile", while "x" would give "xapi/addmobile".
     */
    public static final String BASE = System.getProperty("app.server", "http://127.0.0.1:8090/");
    /**
     * Private, so other classes see only the finished endpoint strings, each being API plus its
     * path.
     */
    private static final String API = BASE + "api/";

    /**
     * Each path is appended as written, with no separator or encoding added, so it must already be
     * in its final URL form.
     */
    public static final String ADDMOBILE = API + "addmobile";
    public static final String ATTENTIONADD = API + "attentionadd";
    public static final String ATTENTIONLIST = API + "attentionlist";
    public static final String CANCELLIKE = API + "cancellike";
    public static final String CHANGESTATUS = API + "changestatus";
    public static final String CHANGEVIP = API + "changevip";
    public static final String CHECKMOBILE = API + "checkmobile";
    public static final String CREATEORDER = API + "createorder";
    public static final String DYNAMICADD = API + "dynamicadd";
    public static final String DYNAMICINDEX = API + "dynamicindex";
    public static final String DYNAMICMYLIST = API + "dynamicmylist";
    public static final String GETREGISTERDATA = API + "getregisterdata";
    public static final String GETTRUMPET = API + "gettrumpet";
    public static final String LIKEADD = API + "likeadd";
    public static final String LOGINPASSWORD = API + "loginpassword";
    public static final String MEMBERDATA = API + "memberdata";
    public static final String MEMBERINDEX = API + "memberindex";
    public static final String MEMBERRECHARGE = API + "memberrecharge";
    public static final String MEMBERSEARCH = API + "membersearch";
    public static final String MEMBERVIEW = API + "memberview";
    public static final String MESSAGEADD = API + "messageadd";
    public static final String MESSAGEINDEX = API + "messageindex";
    public static final String MESSAGEUNREAD = API + "messageunread";
    public static final String MOMBERFORGET = API + "momberforget";
    public static final String MSGRECORDADD = API + "msgrecordadd";
    public static final String MSGRECORDFRIEND = API + "msgrecordfriend";
    public static final String MSGRECORDINDEX = API + "msgrecordindex";
    public static final String NEWSINDEX = API + "newsindex";
    public static final String NEWSVIEW = API + "newsview";
    public static final String PACKAGEVIEW = API + "packageview";
    public static final String PACKAGEVIEW2 = API + "packageview2";
    public static final String POSTERINDEX = API + "posterindex";
    public static final String REPORTADD = API + "reportadd";
    public static final String SENDSNS = API + "sendsns";
    public static final String SUGGESTINDEX = API + "suggestindex";
    public static final String TRIBEINDEX = API + "tribeindex";
    public static final String TRUMPETADD = API + "trumpetadd";
    public static final String TRUMPETINDEX = API + "trumpetindex";
    public static final String UPDATEIMG = API + "updateimg";
    public static final String UPDATEMEMBERTHIRD = API + "updatememberthird";
    public static final String WXLOGIN = API + "wxlogin";
    /** The privacy page, shown in a WebView. */
    public static final String YINSIZHENGCE = BASE + "page/privacy";
}
