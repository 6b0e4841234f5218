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
 * 服务确认框: 说明服务由谁提供, 只有一个确定按钮 (点框外或返回键关闭)
 */
public class ServiceDialog extends Dialog {

    private boolean mAnimationEnable;
    private CharSequence mContentText;
    private CharSequence mPositiveText;
    private OnPositiveListener mPositiveListener;
    private LinearLayout mRootView;

    public ServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        mRootView.setBackground(bg);

        TextView contentView = new TextView(context);
        contentView.setText(mContentText);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(dp(20), dp(28), dp(20), dp(28));
        mRootView.addView(contentView, new LinearLayout.LayoutParams(dp(280), LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        mRootView.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        TextView positiveView = new TextView(context);
        positiveView.setText(mPositiveText);
        positiveView.setTextColor(Color.parseColor("#3F9BEB"));
        positiveView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        positiveView.setGravity(Gravity.CENTER);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPositiveListener.onClick(ServiceDialog.this);
            }
        });
        mRootView.addView(positiveView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(mRootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnimationEnable) {
            // 弹出时由小放大
            ScaleAnimation animation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            mRootView.startAnimation(animation);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public void setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
    }

    public ServiceDialog setContentText(CharSequence text) {
        mContentText = text;
        return this;
    }

    public ServiceDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public interface OnPositiveListener {
        void onClick(ServiceDialog dialog);
    }
}
