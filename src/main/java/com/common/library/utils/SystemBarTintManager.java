/*
 * Lays a colored strip over the status bar area by adding a plain View to the window's decor view.
 * The strip is as wide as the screen and as tall as ScreenUtil.getStatusBarHeight. It starts
 * hidden until setStatusBarTintEnabled(true) and shows whatever color setStatusBarTintColor last
 * set.
 */
package com.common.library.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏: 在窗口顶部状态栏的位置放一块着色的 View
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight(activity));
        // The decor view is a FrameLayout, so gravity TOP pins the strip to the top edge. Because
        // it is added last, it draws above the content.
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        mStatusBarTintView.setBackgroundColor(color);
    }
}
