/*
 * Keeps RadioGroup's single-choice checking but replaces its linear arrangement with
 * FlowLayoutView.flow. It measures each visible child with its margins, then uses the same
 * wrapping rule to get the height and to place the buttons.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 自动换行的 RadioGroup: RadioButton 从左到右排列, 一行放不下时换行, 仍是单选
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // As in FlowLayoutView, the measured width is the whole offered width; the height that
        // flow returns is fitted to the height spec by resolveSize.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(FlowLayoutView.flow(this, width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLayoutView.flow(this, r - l, true);
    }
}
