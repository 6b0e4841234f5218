/*
 * Holds the image url for one slide of the school home page's top carousel, using the same single
 * field as BeautyInfo.
 */
package com.drasanix.app.model.entity.home.school.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 学校主页顶部轮播的一张图片
 */
public class SchoolImageListBean extends BaseBean implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
