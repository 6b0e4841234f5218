/*
 * Holds the url of one campus-gallery image as a string, on a serializable BaseBean subclass with
 * a getter and setter.
 */
package com.drasanix.app.model.entity.home.school.beauty;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 校园风采的一张图片
 */
public class BeautyInfo extends BaseBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
