// Stand-in for GSYVideoPlayer's GSYVideoPlayer: base view of the player stand-in. Keeps the player
// shown in a fullscreen window, if any, so back and release can take it away.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GSYVideoPlayer extends FrameLayout {

    /** 当前全屏窗口中的播放器 */
    protected static GSYVideoPlayer sFullWindowPlayer;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 退出全屏
     *
     * @return true when a fullscreen player of this context was closed
     */
    public static boolean backFromWindowFull(Context context) {
        if (sFullWindowPlayer == null || sFullWindowPlayer.getContext() != context) {
            return false;
        }
        removeFullWindowPlayer();
        return true;
    }

    public static void releaseAllVideos() {
        if (sFullWindowPlayer != null) {
            removeFullWindowPlayer();
        }
    }

    private static void removeFullWindowPlayer() {
        ViewGroup parent = (ViewGroup) sFullWindowPlayer.getParent();
        if (parent != null) {
            parent.removeView(sFullWindowPlayer);
        }
        sFullWindowPlayer = null;
    }
}
