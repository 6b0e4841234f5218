// Stand-in for the Umeng share SDK's WBShareCallBackActivity (Weibo share callback screen): no Weibo
// here, so it finishes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
