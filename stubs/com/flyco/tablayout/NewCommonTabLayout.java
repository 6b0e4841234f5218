// Stand-in for NewCommonTabLayout, the app's variant of FlycoTabLayout's CommonTabLayout (not served):
// a row of tabs from CustomTabEntity items; a repeated tap hands the tab view to onTabReselect(int, LinearLayout).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class NewCommonTabLayout extends BaseTabLayout {

    public NewCommonTabLayout(Context context) {
        this(context, null);
    }

    public NewCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        setTabEntities(tabEntitys);
    }
}
