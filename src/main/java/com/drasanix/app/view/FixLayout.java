/*
 * Adds no behaviour of its own: it is FlowLayoutView under another class name, so children wrap
 * into rows exactly as there.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 院校列表里的志愿选项、热门院校标签: 自动换行排列, 与 FlowLayoutView 相同
 */
public class FixLayout extends FlowLayoutView {

    public FixLayout(Context context) {
        super(context);
    }

    public FixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
