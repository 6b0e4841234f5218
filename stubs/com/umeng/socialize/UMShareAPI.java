// Stand-in for the Umeng share SDK's UMShareAPI: no third-party login here. doOauthVerify reports a
// login with the user id from the system property "umeng.uid" (default "third-uid-1").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final String UID = "umeng.uid";

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        String uid = System.getProperty(UID, "third-uid-1");
        // QQ and WeChat logins are read under "uid", Weibo under "unionid".
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("unionid", uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /** 授权结果已在 doOauthVerify 中回调, 这里无事可做 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
