/*
 * Serializable holder for one image address of a post, kept in the imgmsg list of PublishInfo.
 */
package com.drasanix.app.model.entity.mine.publish;

import java.io.Serializable;

public class ImgmsgBean implements Serializable {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
