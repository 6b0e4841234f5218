/*
 * A horizontal row of five ImageViews built in init. setStateResId gives every star the same
 * drawable, and setCountSelected marks the first count stars selected, so that the drawable's
 * selected state shows for them.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 星级条: 一排 5 个星, 前 countSelected 个为选中状态; 星的图片是 setStateResId 给的 selector
 * (state_selected 为亮星)
 */
public class XLHRatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public XLHRatingBarView(Context context) {
        super(context);
        init(context);
    }

    public XLHRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // A 2dp gap to the right of each star, the last one included.
        int space = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = space;
            addView(star, lp);
        }
    }

    public void setStateResId(int resId) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(resId);
        }
    }

    public void setCountSelected(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            // A count of 0 or less clears every star and 5 or more selects all of them; e.g. 3
            // selects indices 0 to 2.
            getChildAt(i).setSelected(i < count);
        }
    }
}
