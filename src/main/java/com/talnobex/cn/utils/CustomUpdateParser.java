/*
 * An XUpdate parser that turns the raw answer of the version check into an UpdateEntity. The
 * server's versionCode is compared with the installed code from CommonUtils.getLocalVersion.
 */
package com.talnobex.cn.utils;

import com.talnobex.cn.base.BaseApplication;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * Reads the version check's answer
 * {"status":1,"data":{"versionCode":..,"versionName":"..","content":"..","downloadUrl":".."}};
 * there is an update when the server's versionCode is above the installed one.
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        // getJSONObject, getInt and getString throw a JSONException when a key is missing, and
        // that exception propagates out of parseJson.
        JSONObject data = new JSONObject(json).getJSONObject("data");
        int versionCode = data.getInt("versionCode");
        UpdateEntity entity = new UpdateEntity();
        // For example, server 12 against installed 11 is an update, while equal codes are not. If
        // the installed code cannot be read it is 0, so any positive server code counts as an
        // update.
        entity.setHasUpdate(versionCode > CommonUtils.getLocalVersion(BaseApplication.getInstance()));
        entity.setVersionCode(versionCode);
        entity.setVersionName(data.getString("versionName"));
        entity.setUpdateContent(data.getString("content"));
        entity.setDownloadUrl(data.getString("downloadUrl"));
        return entity;
    }
}
