/*
 * Submits a new post: the text, the category id, the ids of images already uploaded and the
 * author's id go to the annotated endpoint through JsonParamsBuilder. Images are referenced only
 * by id, so their uploads must finish before this request is built.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import java.util.List;

import org.xutils.http.annotation.HttpRequest;

/**
 * 发帖
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/addPost", path = "", builder = JsonParamsBuilder.class)
public class ConsultSendRequestBean extends BaseRequestBean {

    private String post_content;// 帖子内容
    private String type_id;// 论坛类别uuid
    /**
     * The list reference is stored as given, so later changes the caller makes to that list are
     * seen here.
     */
    private List<String> img_uuid_arr;// 已上传图片的uuid
    private String user_uuid;

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public List<String> getImg_uuid_arr() {
        return img_uuid_arr;
    }

    public void setImg_uuid_arr(List<String> img_uuid_arr) {
        this.img_uuid_arr = img_uuid_arr;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }
}
