/*
 * A TextView that works as a drop-down. A click opens a modal ListPopupWindow anchored to it;
 * picking a row sets the text to that item, dismisses the popup and forwards the position to the
 * listener. attachDataSource stores the list and builds the popup's adapter from it, so the same
 * list backs both the rows and the text lookup. onDraw adds a small downward triangle in extra
 * right padding reserved during init.
 */
package com.drasanix.app.view.spinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择框: 显示当前选中的一项, 右边一个向下的小三角; 点击弹出列表, 选中后显示该项并回调监听.
 * attachDataSource 后默认显示第一项.
 */
public class NiceSpinner extends TextView {

    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();
    private float mArrowWidth;
    private int mArrowRight;
    private ListPopupWindow mPopup;
    private List<String> mItems;
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinner(Context context) {
        super(context);
        init(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        // 右边留出画三角的位置
        mArrowRight = getPaddingRight();
        // mArrowRight keeps the right padding from XML or style, and the 16dp added after it is
        // the arrow's slot. A later setPadding that changes the right padding moves where the
        // arrow is centred.
        setPadding(getPaddingLeft(), getPaddingTop(), mArrowRight + (int) (16 * density), getPaddingBottom());
        setSingleLine(true);
        setTextColor(0xFF333333);
        mArrowPaint.setColor(0xFF999999);

        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(mItems.get(position));
                mPopup.dismiss();
                if (mListener != null) {
                    // Only onItemSelected is called; the listener's onNothingSelected is never
                    // called from here.
                    mListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens before attachDataSource has been called, or when the list is
                // empty.
                if (mItems != null && !mItems.isEmpty()) {
                    mPopup.show();
                }
            }
        });
    }

    /** 三角的颜色 (子类用) */
    protected void setArrowColor(int color) {
        mArrowPaint.setColor(color);
    }

    public void attachDataSource(List<String> items) {
        mItems = items;
        mPopup.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
        // Shows the first item without calling the listener.
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 向下的三角, 在右边留出的 16dp 里居中
        float cx = getWidth() - mArrowRight - (getPaddingRight() - mArrowRight) / 2f + getScrollX();
        // cx centres the arrow in the slot getPaddingRight() - mArrowRight wide, measured from the
        // right edge; e.g. width 300, mArrowRight 0 and a 48px slot give cx = 276. The scroll
        // offsets are added because the TextView's canvas is translated by its scroll.
        float cy = getHeight() / 2f + getScrollY();
        mArrow.reset();
        // The triangle is mArrowWidth wide and half that tall, centred on (cx, cy), and points
        // downward.
        mArrow.moveTo(cx - mArrowWidth / 2, cy - mArrowWidth / 4);
        mArrow.lineTo(cx + mArrowWidth / 2, cy - mArrowWidth / 4);
        mArrow.lineTo(cx, cy + mArrowWidth / 4);
        mArrow.close();
        canvas.drawPath(mArrow, mArrowPaint);
    }
}
