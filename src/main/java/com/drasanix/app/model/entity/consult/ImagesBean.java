/*
 * Wraps one image URL of a post list entry; it matches ImgurlBean field for field but is a
 * separate type.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

/**
 * 帖子列表项里的图片
 */
public class ImagesBean extends BaseBean {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
