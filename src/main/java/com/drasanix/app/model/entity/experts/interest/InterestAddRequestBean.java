/*
 * Request bean for xUtils naming a linked item, a user and an interest type, sent to the add
 * endpoint in its @HttpRequest host. It has the same three fields as InterestCancelRequestBean;
 * only the annotated endpoint differs.
 */
package com.drasanix.app.model.entity.experts.interest;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = JsonParamsBuilder.class, host = "http://203.0.113.10:8080/jhgk/rest/interest/add",path = "")
public class InterestAddRequestBean extends BaseRequestBean{

    /**
     * link_uuid : 123456
     * user_uuid : 123456
     * interest_type : 1
     */

    private String link_uuid;
    private String user_uuid;
    /**
     * An int, so it defaults to 0 when unset; FollowType defines the codes 1, 2 and 3.
     */
    private int interest_type;

    public String getLink_uuid() {
        return link_uuid;
    }

    public void setLink_uuid(String link_uuid) {
        this.link_uuid = link_uuid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public int getInterest_type() {
        return interest_type;
    }

    public void setInterest_type(int interest_type) {
        this.interest_type = interest_type;
    }

}
