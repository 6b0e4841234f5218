package com.drasanix.app.application;

import android.app.Application;

import org.xutils.x;

/**
 * 应用入口: 初始化 xUtils
 */
public class MainAppApplication extends Application {

    private static MainAppApplication instance;

    public static MainAppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }
}
