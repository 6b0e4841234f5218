/*
 * SwipyRefreshLayout subclass that can be built from a context alone, passing it straight to the
 * base layout.
 */
package com.drasanix.app.view;

import android.content.Context;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class JHSwipeRefreshLayout extends SwipyRefreshLayout {

    private float startX, startY;
    private boolean mIsVpDragger;

    public JHSwipeRefreshLayout(Context context) {
        super(context);
    }
}
