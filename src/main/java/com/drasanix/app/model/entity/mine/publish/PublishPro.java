/*
 * One page of the user's published posts. It holds the PublishInfo entries together with a
 * BaseListInfo page descriptor.
 */
package com.drasanix.app.model.entity.mine.publish;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class PublishPro extends BaseBean {
    /**
     * Paging details for this page; null until set.
     */
    private BaseListInfo pageInfo;
    private List<PublishInfo> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<PublishInfo> getList() {
        return list;
    }

    public void setList(List<PublishInfo> list) {
        this.list = list;
    }
}
