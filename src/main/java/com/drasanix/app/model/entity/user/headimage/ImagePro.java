/*
 * Reply to an image upload. It holds the new image's uuid and its address.
 */
package com.drasanix.app.model.entity.user.headimage;

import com.common.library.base.BaseBean;

/**
 * 图片上传的返回
 */
public class ImagePro extends BaseBean {
    //图片 uuid, 发帖时放进 img_uuid_arr
    private String uuid;
    //图片地址
    private String file_url;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
