/*
 * Pairs page information with one page of ExpertsInfo items for serialization. Both fields are
 * null until set, and nothing here checks that the list size matches the page info.
 */
package com.drasanix.app.model.entity.experts.list;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class ExpertListPro extends BaseBean implements Serializable {

    private BaseListInfo pageInfo;
    private List<ExpertsInfo> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<ExpertsInfo> getList() {
        return list;
    }

    public void setList(List<ExpertsInfo> list) {
        this.list = list;
    }
}
