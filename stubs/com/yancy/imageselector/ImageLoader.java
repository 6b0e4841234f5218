// Stand-in for ImageSelector's ImageLoader (com.yancy.imageselector, not served): how the picker draws a thumbnail.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Context context, String path, ImageView imageView);
}
