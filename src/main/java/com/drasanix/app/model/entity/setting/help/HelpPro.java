/*
 * Holds one page of help entries: the paging details sit in PageInfo and the entries themselves in
 * list, and both stay null until their setters are called.
 */
package com.drasanix.app.model.entity.setting.help;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.util.List;

public class HelpPro extends BaseBean {
    private BaseListInfo PageInfo;
    private List<HelpListBean> list;

    public BaseListInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        PageInfo = pageInfo;
    }

    public List<HelpListBean> getList() {
        return list;
    }

    public void setList(List<HelpListBean> list) {
        this.list = list;
    }
}
