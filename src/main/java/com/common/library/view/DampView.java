/*
 * ScrollView that stretches a header image when the user keeps pulling down at the top, then
 * animates it back to its resting height on release. Touch handling runs only after setImageView
 * has been called. onInterceptTouchEvent and onTouchEvent share mStartY, and the stretch is
 * decided from how far the finger has moved past it.
 */
package com.common.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 带阻尼的 ScrollView: 滚到顶部后继续下拉, 头部图片按阻尼系数拉高, 松手后弹回原高度
 */
public class DampView extends ScrollView {

    /**
     * 阻尼系数: 手指移动 100px, 图片拉高 40px
     */
    private static final float DAMP = 0.4f;

    private ImageView mImageView;
    /**
     * The image's resting height, taken once at the first pull and reused as the target on every
     * later pull.
     */
    private int mImageHeight;
    /**
     * The Y point the pull distance is measured from.
     */
    private float mStartY;
    /**
     * True while a pull is stretching the image. While it is true, moves are consumed instead of
     * scrolling.
     */
    private boolean mPulling;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置被拉伸的头部图片
     */
    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 按在可点击的子 View 上时 DOWN 不会到 onTouchEvent, 在这里记下起点
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no image set, this view behaves as a plain ScrollView.
        if (mImageView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    // 只有在顶部向下拉时才开始拉伸
                    if (getScrollY() == 0 && ev.getY() > mStartY) {
                        mPulling = true;
                        if (mImageHeight == 0) {
                            mImageHeight = mImageView.getHeight();
                        }
                    } else {
                        // Moving the start point along until a pull begins means the stretch
                        // counts only the distance dragged after reaching the top.
                        mStartY = ev.getY();
                        break;
                    }
                }
                float dy = ev.getY() - mStartY;
                // Dragging back above the start resets the image, ends the pull and falls through
                // to super, so normal scrolling resumes.
                if (dy <= 0) {
                    setImageHeight(mImageHeight);
                    mPulling = false;
                    break;
                }
                // A drag 150px below the start adds 150 × 0.4 = 60px, so a 300px image becomes
                // 360px.
                setImageHeight(mImageHeight + (int) (dy * DAMP));
                // Returning true keeps the ScrollView from scrolling while the image stretches.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // The release is consumed so the ScrollView does not act on it as well.
                    restoreImage();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.height = height;
        mImageView.setLayoutParams(params);
    }

    /**
     * 松手后图片弹回原高度
     */
    private void restoreImage() {
        // Animates over 300 ms from the current stretched height back to mImageHeight, writing
        // each frame into the layout params.
        ValueAnimator animator = ValueAnimator.ofInt(mImageView.getHeight(), mImageHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setImageHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
