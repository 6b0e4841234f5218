/*
 * Restyles NiceSpinner after the superclass's own setup: black text and arrow, 15sp text, and
 * vertical centring. Because this init runs after NiceSpinner's constructor, these values override
 * NiceSpinner's defaults.
 */
package com.drasanix.app.view.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 黑色样式的 NiceSpinner: 黑字黑三角, 字号与表单标签一致 (15sp)
 */
public class NiceBlackSpinner extends NiceSpinner {

    public NiceBlackSpinner(Context context) {
        super(context);
        init();
    }

    public NiceBlackSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextColor(0xFF000000);
        setArrowColor(0xFF000000);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
