// Stand-in for ImageSelector (com.yancy.imageselector, not served): opens the stand-in picker
// ImageSelectorActivity for a result.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    /** The chosen paths come back in onActivityResult as the String ArrayList extra "select_result". */
    public static void open(Activity activity, ImageConfig config) {
        // the config (with its loader and the caller's path list) is handed over in memory
        ImageSelectorActivity.sConfig = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.getRequestCode());
    }
}
