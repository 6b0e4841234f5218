// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): a ListView whose rows carry
// the menu made by the SwipeMenuCreator. Swiping a row left (or a long press) shows the menu buttons at
// the row's right end, swiping right hides them; tapping a button calls OnMenuItemClickListener.
// Views are built in code, no resources.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Return false to close the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    /** The row whose menu is shown, or -1. */
    private int mOpenPosition = -1;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    /** The current gesture was taken as a swipe or long press; the rest of it is not passed on. */
    private boolean mTaken;

    /**
     * Opening a menu on a long press belongs to this stub only; the library opens a row's menu
     * only on a horizontal drag.
     */
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            if (mDownPosition == INVALID_POSITION) {
                return;
            }
            takeGesture();
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSwipeStart(mDownPosition);
            }
            setMenuOpen(mDownPosition, mOpenPosition != mDownPosition);
        }
    };

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenPosition = -1;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A touch down on another row leaves an open menu shown here, while the library closes
            // the open menu on such a touch.
            case MotionEvent.ACTION_DOWN:
                mTaken = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                removeCallbacks(mLongPress);
                if (mMenuCreator != null && mDownPosition != INVALID_POSITION) {
                    postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTaken) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    removeCallbacks(mLongPress);
                }
                if (mMenuCreator != null && mDownPosition != INVALID_POSITION
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > 2 * Math.abs(dy)) {
                    takeGesture();
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeStart(mDownPosition);
                    }
                    setMenuOpen(mDownPosition, dx < 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                if (mTaken) {
                    mTaken = false;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mDownPosition);
                    }
                    return true;
                }
                break;
            default:
                if (mTaken) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Cancels the touch for the rows and the list, so the gesture neither clicks nor scrolls. */
    private void takeGesture() {
        mTaken = true;
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /** Shows or hides the menu of one row; only one row's menu is shown at a time. */
    private void setMenuOpen(int position, boolean open) {
        int newOpen = open ? position : (mOpenPosition == position ? -1 : mOpenPosition);
        mOpenPosition = newOpen;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuRow) {
                MenuRow row = (MenuRow) child;
                row.mMenuView.setVisibility(row.mPosition == mOpenPosition ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** A row: the adapter's view, then the menu buttons (hidden until opened). */
    private class MenuRow extends LinearLayout {
        View mContentView;
        final LinearLayout mMenuView;
        final SwipeMenu mMenu;
        int mPosition;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(HORIZONTAL);
            mMenu = new SwipeMenu(context);
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            List<SwipeMenuItem> items = mMenu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                // Each button shows only the item's title, title colour and background; the
                // library's menu items can also carry an icon.
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                        if (!keepOpen) {
                            setMenuOpen(mPosition, false);
                        }
                    }
                });
                int width = item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT;
                mMenuView.addView(button, new LayoutParams(width, LayoutParams.MATCH_PARENT));
            }
            mMenuView.setVisibility(View.GONE);
        }

        void setContentView(View content) {
            if (content == mContentView) {
                return;
            }
            if (mContentView != null) {
                removeView(mContentView);
            }
            mContentView = content;
            ViewGroup.LayoutParams old = content.getLayoutParams();
            int height = old != null ? old.height : LayoutParams.WRAP_CONTENT;
            addView(content, 0, new LayoutParams(0, height, 1f));
            if (mMenuView.getParent() == null) {
                addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Wraps the app's adapter so each row gets its menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = mAdapter.getView(position, row.mContentView, parent);
            row.setContentView(content);
            row.mPosition = position;
            row.mMenuView.setVisibility(position == mOpenPosition ? View.VISIBLE : View.GONE);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
