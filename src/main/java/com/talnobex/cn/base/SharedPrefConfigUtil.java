package com.talnobex.cn.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the logged-in user and the start flags. Puts are collected in one
 * editor until commit writes them.
 */
public class SharedPrefConfigUtil {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public SharedPrefConfigUtil putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public SharedPrefConfigUtil putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public SharedPrefConfigUtil putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }

    /**
     * Wipes every stored value and writes at once.
     */
    public void clear() {
        editor.clear().commit();
    }
}
