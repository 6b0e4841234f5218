// Stand-in for FlycoTabLayout (the library is not served): the tab strip shared by CommonTabLayout,
// NewCommonTabLayout, SegmentTabLayout and SlidingTabLayout. Views are built in code, no resources.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * A scrollable row of tabs. Each tab is a vertical LinearLayout: child 0 holds the title TextView
 * and an ImageView (id iv_tab_icon of the app when it has one), child 1 is the underline.
 * Tabs share the width equally while they fit.
 */
abstract class BaseTabLayout extends HorizontalScrollView {

    static final int COLOR_SELECTED = 0xFF2B8DE6;
    static final int COLOR_NORMAL = 0xFF666666;

    final LinearLayout mTabsContainer;
    private final int mIconId;
    private List<CustomTabEntity> mEntities;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    /**
     * The attrs go only to the scroll view and no tl_ attributes are read, so colours, sizes and
     * indicator come from the fixed values in this stub, unlike FlycoTabLayout, which styles its
     * tabs from those XML attributes.
     */
    BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ClassVideoFragment looks the tab icon up by the app's R.id.iv_tab_icon
        mIconId = getResources().getIdentifier("iv_tab_icon", "id", context.getPackageName());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Tabs from entities (title, optional icons). */
    void setTabEntities(List<CustomTabEntity> entities) {
        mEntities = entities;
        String[] titles = new String[entities.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = entities.get(i).getTabTitle();
        }
        buildTabs(titles);
    }

    /** Tabs from plain titles. */
    void setTabTitles(String[] titles) {
        mEntities = null;
        buildTabs(titles);
    }

    private void buildTabs(String[] titles) {
        mTabsContainer.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setPadding(dp(10), 0, dp(10), 0);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setGravity(Gravity.CENTER);
            TextView title = new TextView(context);
            title.setText(titles[i] == null ? "" : titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setSingleLine(true);
            content.addView(title);
            ImageView icon = new ImageView(context);
            if (mIconId != 0) {
                icon.setId(mIconId);
            }
            icon.setVisibility(View.GONE);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconParams.leftMargin = dp(4);
            content.addView(icon, iconParams);
            tab.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

            View underline = new View(context);
            tab.addView(underline, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(2)));

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(position);
        if (mListener != null) {
            mListener.onTabOnChick(position);
        }
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
                mListener.onTabReselect(position, tab);
            }
        } else {
            selectByClick(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    /** What a tap on another tab does besides the callback; SlidingTabLayout also turns its pager. */
    void selectByClick(int position) {
        setCurrentTab(position);
    }

    void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabStyles();
        final View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            LinearLayout content = (LinearLayout) tab.getChildAt(0);
            TextView title = (TextView) content.getChildAt(0);
            ImageView icon = (ImageView) content.getChildAt(1);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (mEntities != null && i < mEntities.size() && mEntities.get(i).isTabIcoShow()) {
                CustomTabEntity entity = mEntities.get(i);
                int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                if (res != 0) {
                    icon.setImageResource(res);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
            } else {
                icon.setVisibility(View.GONE);
            }
            styleTab(tab, title, tab.getChildAt(1), selected);
        }
    }

    /** Colours of one tab: coloured title and underline when selected. */
    void styleTab(LinearLayout tab, TextView title, View underline, boolean selected) {
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        underline.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
