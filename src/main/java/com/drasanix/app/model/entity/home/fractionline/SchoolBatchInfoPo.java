/*
 * Pairs one page of SchoolBatchInfo entries with its BaseListInfo paging data and extends
 * BaseBean.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class SchoolBatchInfoPo extends BaseBean implements Serializable {

    /**
     * Stays null unless assigned, and is kept separate from the entries in list.
     */
    private BaseListInfo pageInfo;
    private List<SchoolBatchInfo> list ;

    public List<SchoolBatchInfo> getList() {
        return list;
    }

    public void setList(List<SchoolBatchInfo> list) {
        this.list = list;
    }

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
