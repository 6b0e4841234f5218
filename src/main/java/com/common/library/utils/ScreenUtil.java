/*
 * Gives the screen size and converts between dp and px for a given context's display density.
 */
package com.common.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtil {

    /**
     * Uses the system metrics, so no Context is needed. They are read once, when the class loads.
     */
    private static final DisplayMetrics sMetrics = Resources.getSystem().getDisplayMetrics();

    /**
     * 屏幕宽高 (px)
     */
    public static int sScreenWidth = sMetrics.widthPixels;
    public static int sScreenHeight = sMetrics.heightPixels;

    public static int getPxByDp(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10dp at density 2.75 gives
        // 27.5 + 0.5, which is 28px.
        return (int) (dp * density + 0.5f);
    }

    public static int getDpByPx(int px, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 100px at density 3 gives 33.33 + 0.5, which truncates to 33dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * 状态栏高度 (px), 取系统的 status_bar_height
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, so the height falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
