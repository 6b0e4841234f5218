/*
 * Request bean for one page of a user's follows. The HttpRequest annotation fixes the endpoint and
 * gives building to JsonParamsBuilder. followType picks which list comes back in AttentionListPro:
 * 1 fills school, 2 major and 3 expert.
 */
package com.drasanix.app.model.entity.mine.attention;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 我的关注: followType 1 院校, 2 专业, 3 专家
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/interest/getListByUser", path = "", builder = JsonParamsBuilder.class)
public class AttentionRequestBean extends BaseRequestBean {
    private String userid;
    private int pageSize;
    private int startIndex;
    /**
     * An int left unset is 0, which matches none of the three follow types.
     */
    private int followType;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
