/*
 * Paged list of ConsultBean posts. Unlike ConsultCommentPro and PlanPro, its BaseListInfo page
 * metadata sits in a field named pagemsg, not pageInfo.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class ConsultPo extends BaseBean{

    private List<ConsultBean> list;
    private BaseListInfo pagemsg;

    public List<ConsultBean> getList() {
        return list;
    }

    public void setList(List<ConsultBean> list) {
        this.list = list;
    }

    public BaseListInfo getPagemsg() {
        return pagemsg;
    }

    public void setPagemsg(BaseListInfo pagemsg) {
        this.pagemsg = pagemsg;
    }

}
