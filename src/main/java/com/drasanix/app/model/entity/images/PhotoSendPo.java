/*
 * Holds one picture picked for a new post as a file path and a decoded Bitmap. When isdeftimage is
 * true, it instead marks the add-picture button slot.
 */
package com.drasanix.app.model.entity.images;

import android.graphics.Bitmap;

/**
 * 发帖时选中的一张图片; isdeftimage 为 true 的一项是 "添加图片" 按钮
 */
public class PhotoSendPo {
    private boolean isdeftimage;
    private String mImagePatch;
    /**
     * Keeps a Bitmap reference, so each instance holds that image's pixels in memory for as long
     * as it lives.
     */
    private Bitmap imageBitmap;

    public boolean isIsdeftimage() {
        return isdeftimage;
    }

    public void setIsdeftimage(boolean isdeftimage) {
        this.isdeftimage = isdeftimage;
    }

    public String getmImagePatch() {
        return mImagePatch;
    }

    public void setmImagePatch(String mImagePatch) {
        this.mImagePatch = mImagePatch;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
