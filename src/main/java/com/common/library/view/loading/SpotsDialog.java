/*
 * Loading dialog built in code: a row of five dots that slide across one after another, with a
 * message underneath. onCreate builds the views and one endless animator per dot. onStart starts
 * the animators and onStop cancels them, so they only run while the dialog is showing.
 */
package com.common.library.view.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载中对话框: 一排小圆点从左到右依次滑过 (HesitateInterpolator, 中间放慢), 下面是提示文字
 */
public class SpotsDialog extends Dialog {

    /**
     * Each dot takes 1500 ms to cross the row. Dot i starts i × 150 ms after the first, so the
     * last one starts 600 ms in.
     */
    private static final int SPOTS_COUNT = 5;
    private static final int DURATION = 1500;
    private static final int DELAY = 150;

    private final CharSequence mMessage;
    private final List<Animator> mAnimators = new ArrayList<>();

    public SpotsDialog(Context context, String message, boolean isCanceledOnTouchOutside) {
        super(context);
        mMessage = message;
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        // The row's width in px. It is both the container's width and the end of each dot's slide.
        int width = dp(200);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(0, dp(16), 0, dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(6));
        root.setBackground(bg);

        FrameLayout spotsLayout = new FrameLayout(context);
        root.addView(spotsLayout, new LinearLayout.LayoutParams(width, dp(12)));
        int size = dp(8);
        for (int i = 0; i < SPOTS_COUNT; i++) {
            View spot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#3F9BEB"));
            spot.setBackground(circle);
            spotsLayout.addView(spot, new FrameLayout.LayoutParams(size, size, Gravity.CENTER_VERTICAL));
            // Starting at -size puts the dot just past the left edge, and ending at width takes it
            // past the right edge.
            ObjectAnimator animator = ObjectAnimator.ofFloat(spot, "translationX", -size, width);
            animator.setDuration(DURATION);
            // The start delay applies only to the first run, not to each repeat. Since every dot
            // has the same duration, the stagger stays the same on every loop.
            animator.setStartDelay(i * DELAY);
            animator.setInterpolator(new HesitateInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimators.add(animator);
        }

        TextView textView = new TextView(context);
        textView.setText(mMessage);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(10);
        root.addView(textView, lp);

        setContentView(root);
        // With a transparent window background, only the rounded white root shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Animator animator : mAnimators) {
            // The animators are built in onCreate, so they already exist here. Showing the dialog
            // again restarts them from the beginning.
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Animator animator : mAnimators) {
            animator.cancel();
        }
    }

    private int dp(int value) {
        // Truncates rather than rounds: 6dp at density 1.5 gives 9px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
