/*
 * Draws a ring progress indicator: a full grey circle, a blue arc from the top covering mProgress
 * percent, and the percentage in the centre with an optional hint line below it. runAnimate moves
 * mProgress from 0 to the target over one second and invalidates on each step. onDraw reads
 * mProgress for both the arc and the number, so the two move together.
 */
package com.drasanix.app.view.circle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度: 按百分比画一段圆弧, 中间显示数字 (如 "85%"), 数字下面一行提示文字 (如 "适合度")
 */
public class CircleRoundProcess extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mStrokeWidth;
    private int mProgress;
    private String mTxtHint1;
    private ValueAnimator mAnimator;

    public CircleRoundProcess(Context context) {
        super(context);
        init(context);
    }

    public CircleRoundProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // The stroke is in dp, while the text sizes use scaledDensity, so they also follow the
        // user's font scale.
        mStrokeWidth = 8 * density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(0xFF2B8DE6);
        mTextPaint.setTextSize(20 * scaled);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setColor(0xFF999999);
        mHintPaint.setTextSize(12 * scaled);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 从 0 走到 number (百分比)
     */
    public void runAnimate(int number) {
        // Cancels any running animation first, so that two animators never both write mProgress.
        cancelAnimate();
        mAnimator = ValueAnimator.ofInt(0, number);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void cancelAnimate() {
        if (mAnimator != null) {
            // Cancelling leaves mProgress at its last animated value; it is not reset.
            mAnimator.cancel();
        }
    }

    public void setmTxtHint1(String txtHint1) {
        mTxtHint1 = txtHint1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is reduced by half the stroke because the stroke is centred on the path; e.g.
        // a 200x200 view with a 24px stroke gives radius 88, so the ring's outer edge touches the
        // view edge at 100.
        float radius = Math.min(cx, cy) - mStrokeWidth / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRingPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(0xFF2B8DE6);
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise by
        // 360*p/100; e.g. 85 gives 306 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mRingPaint);

        String number = mProgress + "%";
        if (mTxtHint1 == null || mTxtHint1.length() == 0) {
            // With no hint, the number is centred vertically by moving its baseline down by half
            // of ascent plus descent.
            canvas.drawText(number, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        } else {
            canvas.drawText(number, cx, cy, mTextPaint);
            // With a hint, the number's baseline sits at the centre and the hint's baseline one
            // hint-line height below it.
            canvas.drawText(mTxtHint1, cx, cy - mHintPaint.ascent() + mHintPaint.descent(), mHintPaint);
        }
    }
}
