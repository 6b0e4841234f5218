/*
 * Places children left to right and starts a new row when the next one would pass the right
 * padding. onMeasure measures each non-GONE child with its margins, then runs flow without placing
 * anything to get the total height. onLayout runs the same flow with placing turned on, so both
 * passes produce the same rows. flow is static and package-visible so that FlowRadioGroup can
 * reuse it.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子 View 从左到右排列, 一行放不下时换到下一行; 子 View 的 margin 有效
 */
public class FlowLayoutView extends ViewGroup {

    public FlowLayoutView(Context context) {
        super(context);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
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
        // The width is taken from the spec as is, even for wrap_content, so the view takes the
        // full offered width and only its height adapts to the content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(flow(this, width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width is passed, because child.layout coordinates are relative to this view,
        // not to its parent.
        flow(this, r - l, true);
    }

    /**
     * 按行排列 group 里已测量过的子 View, layout 为 true 时同时摆放; 返回需要的高度 (含上下 padding)
     */
    static int flow(ViewGroup group, int width, boolean layout) {
        int maxRight = width - group.getPaddingRight();
        int x = group.getPaddingLeft();
        int y = group.getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The cast needs MarginLayoutParams, which the layout-params overrides below give to
            // children of this class.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 放不下就换行 (一行的第一个不换)
            if (x + w > maxRight && x > group.getPaddingLeft()) {
                // Wraps only when the row already holds a child. Example: no padding, width 300,
                // children 120 wide: x goes 0, then 120, then the third gives 240+120=360 > 300
                // and moves to the next row. A child wider than the row still sits alone on its
                // own row and is not shrunk.
                x = group.getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int left = x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here because rows are summed into y only when a wrap
        // happens; with no visible children the result is just the top plus bottom padding.
        return y + rowHeight + group.getPaddingBottom();
    }

    /**
     * These four overrides make children added from XML or from code carry MarginLayoutParams, so
     * the cast in flow holds and margins are read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
