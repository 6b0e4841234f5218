/*
 * Wraps a page of SchoolFractionLineDetaile rows with BaseListInfo paging data, on top of whatever
 * BaseBean supplies.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class SchoolFractionLineDetailePro extends BaseBean implements Serializable {

    private BaseListInfo pageInfo;
    /**
     * Returned by reference and null until set, so an empty response must be checked before
     * iterating.
     */
    private List<SchoolFractionLineDetaile> list;

    public List<SchoolFractionLineDetaile> getList() {
        return list;
    }

    public void setList(List<SchoolFractionLineDetaile> list) {
        this.list = list;
    }

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
