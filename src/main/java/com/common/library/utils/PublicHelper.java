/*
 * Opens the system dialer with a number already filled in. ACTION_DIAL only shows the number, so
 * no call permission is needed.
 */
package com.common.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 公共方法
 */
public class PublicHelper {

    /**
     * 打开拨号界面, 号码已填好, 由用户确认拨出
     */
    public static void callTel(String number, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }
}
