/*
 * Application class. In onCreate it sets up xUtils and creates one shared location client. It also
 * gives access to the image selector settings. getInstance returns null until onCreate has run.
 * xUtils calls elsewhere, such as view injection, image loading and database access, depend on the
 * init done here.
 */
package com.drasanix.app.application;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.common.library.utils.ImageBuilderUtil;
import com.yancy.imageselector.ImageConfig;

import org.xutils.x;

/**
 * 应用入口: 初始化 xUtils, 持有百度定位客户端, 提供图片选择器的配置
 */
public class MainAppApplication extends Application {

    private static MainAppApplication instance;

    /**
     * 全应用共用一个定位客户端, 各页面在上面注册/注销自己的监听
     */
    private LocationClient mLocationClient;

    public static MainAppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any x.view(), x.image() or x.getDb() call.
        x.Ext.init(this);
        mLocationClient = new LocationClient(getApplicationContext());
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * 图片选择器配置 (最多 9 张, 带相机), 每次返回新的 Builder, 调用方再设置自己的请求码等
     */
    public ImageConfig.Builder getImageBuilder() {
        return ImageBuilderUtil.getImageBuilder(this);
    }
}
