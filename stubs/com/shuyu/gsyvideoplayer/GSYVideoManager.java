// Stand-in for GSYVideoPlayer's GSYVideoManager (the shared media player): nothing plays here, so
// there is nothing to pause or resume.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void onPause() {
    }

    public static void onResume() {
    }
}
