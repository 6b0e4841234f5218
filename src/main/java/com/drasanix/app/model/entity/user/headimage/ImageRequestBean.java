/*
 * Upload request for one image file. type chooses the purpose and uuid names the user. It is sent
 * through the xUtils @HttpRequest annotation with JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.user.headimage;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.io.File;

import org.xutils.http.annotation.HttpRequest;

/**
 * 图片上传 (头像 type "userHead", 发帖图片 type "postImage"), 以 multipart 发出, 图片在 "img" 中
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/file/uploadImage", path = "", builder = JsonParamsBuilder.class)
public class ImageRequestBean extends BaseRequestBean {
    /**
     * Local image file to send; null until set.
     */
    private File file;
    /**
     * One of the two type strings "userHead" or "postImage".
     */
    private String type;
    //用户 uuid
    private String uuid;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
