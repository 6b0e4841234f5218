/*
 * Shows page-load progress as a thin bar along the top. The chrome client stores each progress
 * value and invalidates, and onDraw paints a rectangle that is that fraction of the view width,
 * stopping once progress reaches 100. The plain WebViewClient keeps followed links inside this
 * view.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 带加载进度条的 WebView: 加载时顶部画一条细进度条, 加载完 (100) 不再画; 链接在本 WebView 里打开
 */
public class ProgressNewWebView extends WebView {

    private final Paint mPaint = new Paint();
    private float mBarHeight;
    private int mProgress;

    public ProgressNewWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressNewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 3dp in pixels, e.g. 9px at density 3.
        mBarHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setColor(0xFF2B8DE6);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress = newProgress;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress < 100) {
            // 画布随内容滚动, 进度条要跟着滚动位置画在可见区域顶部
            float left = getScrollX();
            // Example: at progress 40 on a 1080px-wide view, the bar ends 432px to the right of
            // the current horizontal scroll position.
            float top = getScrollY();
            canvas.drawRect(left, top, left + getWidth() * mProgress / 100f, top + mBarHeight, mPaint);
        }
    }
}
