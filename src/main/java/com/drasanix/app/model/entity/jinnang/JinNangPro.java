/*
 * Wraps one page of tips articles: a BaseListInfo page descriptor and a list of JinNangListBean
 * items, both returned exactly as stored.
 */
package com.drasanix.app.model.entity.jinnang;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class JinNangPro extends BaseBean {
    private BaseListInfo pageInfo;
    private List<JinNangListBean> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<JinNangListBean> getList() {
        return list;
    }

    public void setList(List<JinNangListBean> list) {
        this.list = list;
    }
}
