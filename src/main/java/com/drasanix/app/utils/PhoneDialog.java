/*
 * Builds a confirmation dialog in code: a message, a divider and a row of one or two buttons on a
 * white rounded card. The setters only store text and listeners; onCreate reads them on the first
 * show and builds the views, so the setters are called before show, and later calls do not change
 * a layout that already exists. onStart can play a scale-in animation on the card. Button clicks
 * only call the given listeners, which decide whether to dismiss the dialog.
 */
package com.drasanix.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拨号确认框: 一段提示文字, 下面左边取消(negative)、右边确定(positive)
 */
public class PhoneDialog extends Dialog {

    /**
     * Read in onStart, so a change takes effect the next time the dialog starts.
     */
    private boolean mAnimationEnable;
    private CharSequence mContentText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;
    /**
     * Kept so that onStart can animate the card built in onCreate.
     */
    private LinearLayout mRootView;

    public PhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, because Android requires window features to be requested
        // before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // dp converts to pixels, so on a density-2 screen a 6 dp radius becomes 12 px.
        bg.setCornerRadius(dp(6));
        mRootView.setBackground(bg);

        TextView contentView = new TextView(context);
        contentView.setText(mContentText);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(dp(20), dp(28), dp(20), dp(28));
        // The message area is a fixed 280 dp wide, which sets the dialog's width; its height
        // follows the text.
        mRootView.addView(contentView, new LinearLayout.LayoutParams(dp(280), LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A one-pixel line, not one dp, so it stays a hairline on every density.
        mRootView.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // 没设取消按钮时只有确定按钮 (ServiceDialog)
        if (mNegativeListener != null) {
            TextView negativeView = newButton(context, mNegativeText, Color.parseColor("#999999"));
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog itself so the listener can dismiss it.
                    mNegativeListener.onClick(PhoneDialog.this);
                }
            });
            // Both buttons use width 0 with weight 1, so two buttons split the row evenly and a
            // lone positive button fills it.
            buttons.addView(negativeView, new LinearLayout.LayoutParams(0, dp(48), 1));
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView positiveView = newButton(context, mPositiveText, Color.parseColor("#3F9BEB"));
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPositiveListener.onClick(PhoneDialog.this);
            }
        });
        buttons.addView(positiveView, new LinearLayout.LayoutParams(0, dp(48), 1));
        mRootView.addView(buttons);

        setContentView(mRootView);
        // The transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The card scales from 0.6 to 1 around its centre over 200 ms, on every start while this
        // is enabled.
        if (mAnimationEnable) {
            // 弹出时由小放大
            ScaleAnimation animation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            mRootView.startAnimation(animation);
        }
    }

    private TextView newButton(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(int value) {
        // The result is truncated to int; at density 1.5, dp(6) is 9 px and dp(28) is 42 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot be part of a chain.
     */
    public void setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
    }

    public PhoneDialog setContentText(CharSequence text) {
        mContentText = text;
        return this;
    }

    /**
     * Stores both the text and the listener; onCreate uses them only if this is called before the
     * first show.
     */
    public PhoneDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public PhoneDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    public interface OnPositiveListener {
        void onClick(PhoneDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(PhoneDialog dialog);
    }
}
