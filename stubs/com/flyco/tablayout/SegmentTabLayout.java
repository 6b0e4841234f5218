// Stand-in for FlycoTabLayout's SegmentTabLayout (the library is not served): a segmented control of titles.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentTabLayout extends BaseTabLayout {

    /** A darker blue than the title bar (COLOR_SELECTED), so that the chosen segment stands out on it. */
    static final int COLOR_CHOSEN = 0xFF0D47A1;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(4));
        frame.setStroke(dp(1), COLOR_SELECTED);
        mTabsContainer.setBackground(frame);
    }

    public void setTabData(String[] titles) {
        setTabTitles(titles);
    }

    /** The selected segment is filled dark blue, its title white; the others show blue on white. */
    @Override
    void styleTab(LinearLayout tab, TextView title, View underline, boolean selected) {
        underline.setBackgroundColor(Color.TRANSPARENT);
        if (selected) {
            GradientDrawable fill = new GradientDrawable();
            fill.setCornerRadius(dp(4));
            fill.setColor(COLOR_CHOSEN);
            tab.setBackground(fill);
            title.setTextColor(Color.WHITE);
        } else {
            tab.setBackground(null);
            title.setTextColor(COLOR_SELECTED);
        }
    }
}
