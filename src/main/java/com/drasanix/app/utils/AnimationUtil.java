/*
 * Expands and collapses a view by animating its layout height, and turns an arrow icon to match.
 * showView and dismissView both build a 200 ms height animator through createHeightAnimator. When
 * that animator ends, each sets the height back to WRAP_CONTENT so the view sizes itself again.
 */
package com.drasanix.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 展开/收起面板, 旋转箭头
 */
public class AnimationUtil {

    private static final int DURATION = 200;

    /**
     * 展开: 面板显示出来, 高度从 0 长到 height
     */
    public static void showView(final View view, int height) {
        // Made visible first so the growing height is drawn from the first frame.
        view.setVisibility(View.VISIBLE);
        // height is in pixels, the unit of layout params; for 300 the view grows from 0 to 300 px
        // over 200 ms.
        ValueAnimator animator = createHeightAnimator(view, 0, height);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 展开后恢复自适应高度
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * 收起: 高度从 height 缩到 0, 然后隐藏 (GONE)
     */
    public static void dismissView(final View view, int height) {
        ValueAnimator animator = createHeightAnimator(view, height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE before WRAP_CONTENT is restored, so the view takes no space and does
                // not jump back to full height on screen.
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        // Each frame writes the animated value into the layout height, and setLayoutParams makes
        // the parent lay the view out again.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    /**
     * 箭头图标: isOpen 为 true 时转到 180 度 (朝上), false 时转回 0 度
     */
    public static void RotateSwitcherIcon(View icon, boolean isOpen) {
        // The angle is absolute, so calling twice with the same flag leaves the icon where it is
        // rather than turning it again.
        icon.animate().rotation(isOpen ? 180f : 0f).setDuration(DURATION).start();
    }
}
