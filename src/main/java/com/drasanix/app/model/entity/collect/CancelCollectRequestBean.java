/*
 * Request bean with the same three fields as CollectRequestBean, user_uuid, link_uuid and
 * link_type. Only the URL in the @HttpRequest annotation differs between the two classes.
 */
package com.drasanix.app.model.entity.collect;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/user/delcollect",
        path = ""
)
public class CancelCollectRequestBean extends BaseRequestBean {
    //用户UUID
    private String user_uuid;
    //链接(新闻，视频)ＵＵＩＤ
    private String link_uuid;
    //类型：新闻和视频分别就是1、2
    private int link_type;

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getLink_uuid() {
        return link_uuid;
    }

    public void setLink_uuid(String link_uuid) {
        this.link_uuid = link_uuid;
    }

    public int getLink_type() {
        return link_type;
    }

    /**
     * link_type is an int that stays 0 until this setter runs, and 0 matches neither type code
     * noted on the field. No range check is made on the value passed in.
     */
    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }
}
