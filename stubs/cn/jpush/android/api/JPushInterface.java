// Stand-in for the JPush SDK's JPushInterface (push service can't run here): init makes a
// registration id that stays the same for the rest of the process.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {

    private static String registrationId;

    public static synchronized void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }
}
