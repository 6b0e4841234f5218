/*
 * Pairs a forum category id with its display name; the id is the value that ConsultRequestBean and
 * ConsultSendRequestBean take as type_id.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

/**
 * 论坛类别. 整个列表会放进 Intent, 所以要可序列化 (BaseBean 已是)
 */
public class ConsultTypeBean extends BaseBean {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
