/*
 * Author summary embedded in ConsultBean, ConsultDetailPo and ConsultCommentListBean. It holds a
 * display name and a head image URL, each a String left null until set.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

public class UsermsgBean extends BaseBean{

    private String name;
    private String headImg_url;

    public String getHeadImg_url() {
        return headImg_url;
    }

    public void setHeadImg_url(String headImg_url) {
        this.headImg_url = headImg_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
