package com.talnobex.cn.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stored settings and the open activities, so logout and registration can close every
 * screen before opening the next.
 */
public class BaseApplication extends Application {

    public static SharedPrefConfigUtil mSharedPrefConfigUtil;
    private static BaseApplication instance;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPrefConfigUtil = new SharedPrefConfigUtil(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    static void addActivity(Activity activity) {
        activities.add(activity);
    }

    static void forgetActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public static void removeActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
