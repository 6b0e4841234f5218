/*
 * Response holder for one page of plans: pageInfo carries the paging metadata and list carries
 * that page's PlanListInfo rows. Both stay null until their setters are called.
 */
package com.drasanix.app.model.entity.classes.plan.list;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class PlanPro extends BaseBean{

    private BaseListInfo pageInfo;

    private List<PlanListInfo> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<PlanListInfo> getList() {
        return list;
    }

    public void setList(List<PlanListInfo> list) {
        this.list = list;
    }
}
