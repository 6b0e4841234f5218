// Stand-in for Acp (com.mylhyl.acp, not served): runtime permission requests. Granted permissions answer
// at once; the others are asked for from a FragmentActivity through the headless AcpFragment; any other
// context gets onDenied with them.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private final Context mContext;

    private Acp(Context context) {
        mContext = context;
    }

    /** A requester for this context (not shared, so no Activity is held after its request). */
    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener acpListener) {
        List<String> denied = new ArrayList<String>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            acpListener.onGranted();
        } else if (mContext instanceof FragmentActivity && Build.VERSION.SDK_INT >= 23) {
            // the answer comes back to a headless fragment of the activity
            AcpFragment.request((FragmentActivity) mContext, denied.toArray(new String[denied.size()]), acpListener);
        } else {
            acpListener.onDenied(denied);
        }
    }
}
