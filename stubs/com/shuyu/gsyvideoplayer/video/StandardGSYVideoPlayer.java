// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: plays nothing. Shows the cover (thumb) view
// with the video's title and URL as text, a back button, a title and a fullscreen button.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

import java.io.File;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private FrameLayout mThumbContainer;
    private TextView mInfoView;
    private TextView mBackButton;
    private TextView mTitleView;
    private TextView mFullscreenButton;
    private String mUrl;
    private String mTitle;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);

        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mInfoView = new TextView(context);
        mInfoView.setGravity(Gravity.CENTER);
        mInfoView.setTextColor(Color.WHITE);
        addView(mInfoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        mBackButton = newButton(context, "返回");
        topBar.addView(mBackButton);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setPadding(16, 16, 16, 16);
        topBar.addView(mTitleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = newButton(context, "全屏");
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));

        showInfo();
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(16, 16, 16, 16);
        return button;
    }

    private void showInfo() {
        mTitleView.setText(mTitle);
        if (mUrl == null) {
            mInfoView.setText("未设置视频");
        } else {
            mInfoView.setText((mTitle == null ? "" : mTitle + "\n") + mUrl + "\n(此处不播放视频)");
        }
    }

    /**
     * 设置播放地址和标题(不缓存, 不播放)
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // cacheWithPlay and cachePath are ignored and true is always returned, whereas the
        // library's player uses them to cache the video while it plays.
        mUrl = url;
        mTitle = title;
        showInfo();
        return true;
    }

    /** 设置封面, 替换之前的封面 */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    /**
     * 全屏: 在 Activity 的内容区上盖一个同样的播放器, 返回键(backFromWindowFull)关闭它。
     * 这里没有标题栏和状态栏可隐藏, 两个开关不起作用。
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        releaseAllVideos();
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        StandardGSYVideoPlayer fullPlayer = new StandardGSYVideoPlayer(context);
        fullPlayer.setUp(mUrl, false, null, mTitle);
        content.addView(fullPlayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        sFullWindowPlayer = fullPlayer;
        return fullPlayer;
    }
}
