// Stand-in for the Baidu location SDK's LocationClient: no positioning here. While started, it hands
// the fix from LocationSetting to its listeners on the main looper (after start and requestLocation).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            postFix();
        }
    }

    public void stop() {
        mStarted = false;
    }

    /**
     * @return 0 when a fix is on its way, 1 when the client is not started
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        postFix();
        return 0;
    }

    private void postFix() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = LocationSetting.current();
                // A listener may stop the client or unregister itself while it is called.
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    if (mStarted && mListeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}
