/*
 * Vertical, centered layout that acts as a button. It shrinks to 90% while pressed and returns to
 * full size on release. When inflated with android:src or android:text, init builds an ImageView
 * and a TextView from them. Being clickable makes the framework call setPressed on touch, and that
 * call drives the scale animation.
 */
package com.common.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图标加文字的按钮, 按下时缩小, 松开时恢复.
 * 图标和文字可以写成子 View, 也可以用 android:src 和 android:text 给出, 这时由本类生成.
 */
public class ScaleButtonView extends LinearLayout {

    private static final float PRESSED_SCALE = 0.9f;

    /**
     * obtainStyledAttributes 要求属性按 id 升序排列
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ScaleButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public ScaleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScaleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Without being clickable, touches would not set the pressed state, so the view would
        // never scale.
        setClickable(true);
        // A view built in code has no attributes, so no icon or label is generated.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The indexes 0 and 1 match the positions of src and text in ATTRS.
        Drawable icon = a.getDrawable(0);
        CharSequence label = a.getText(1);
        // The typed array is recycled right after its values are read. Nothing below uses it.
        a.recycle();
        // The icon is added before the label, so the label sits under it in this vertical layout.
        if (icon != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(icon);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (label != null) {
            TextView textView = new TextView(context);
            textView.setText(label);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 5dp converted to pixels, for example 10px at density 2.
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());
            addView(textView, lp);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // Each call starts a new 100 ms animation from the current scale, so a quick press and
        // release never jumps. The scale pivots on the view's center.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
