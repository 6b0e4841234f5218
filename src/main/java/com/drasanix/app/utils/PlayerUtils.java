/*
 * Plays a video URL full screen inside a dialog that hosts a StandardGSYVideoPlayer view. The
 * player's back button dismisses the dialog, and the dismiss listener releases all GSY players, so
 * closing with that button or with the back key stops playback either way.
 */
package com.drasanix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放
 */
public class PlayerUtils {

    /**
     * 全屏打开播放器播放 url; 播放器的返回按钮或返回键关闭.
     * view 是被点击的视频封面, 这里不做转场动画, 不使用它.
     */
    public static void goToVideoPlayer(Activity activity, View view, String url) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        player.setUp(url, true, null, "");
        // Hidden because the dialog already fills the screen.
        player.getFullscreenButton().setVisibility(View.GONE);
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Runs on every dismissal, whichever way the dialog was closed.
                GSYVideoPlayer.releaseAllVideos();
            }
        });
        dialog.setContentView(player);
        dialog.show();
    }
}
