/*
 * Pairs a BaseListInfo page-info object with a list of SelfListBean entries; both are null until
 * set. Unlike the other result holders, it is not Serializable.
 */
package com.drasanix.app.model.entity.self;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class SlefPro extends BaseBean{
    /**
     * Capitalised field name; setPageInfo writes it without this because the parameter name
     * differs by case.
     */
    private BaseListInfo PageInfo;
    private List<SelfListBean> list;

    public BaseListInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        PageInfo = pageInfo;
    }

    public List<SelfListBean> getList() {
        return list;
    }

    public void setList(List<SelfListBean> list) {
        this.list = list;
    }
}
