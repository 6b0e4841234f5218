/*
 * Paged container for consult comments. pageInfo holds the paging metadata and list holds that
 * page's ConsultCommentListBean rows. Both start null until their setters are called.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class ConsultCommentPro extends BaseBean{

    private BaseListInfo pageInfo;

    private List<ConsultCommentListBean> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<ConsultCommentListBean> getList() {
        return list;
    }

    public void setList(List<ConsultCommentListBean> list) {
        this.list = list;
    }

}
