/*
 * Wraps one page of SchoolFractionLineInfo entries with its BaseListInfo paging data and extends
 * BaseBean.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class SchoolFractionLineListPro extends BaseBean implements Serializable {
    private BaseListInfo pageInfo;
    /**
     * The getter returns this exact list, not a copy, and it is null if never assigned.
     */
    private List<SchoolFractionLineInfo> list;

    public List<SchoolFractionLineInfo> getList() {
        return list;
    }

    public void setList(List<SchoolFractionLineInfo> list) {
        this.list = list;
    }

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
