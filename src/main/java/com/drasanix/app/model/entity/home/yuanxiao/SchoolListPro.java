/*
 * Pairs one page of SchoolListBean entries with the BaseListInfo that describes the page; both
 * fields start null and are set only through the setters.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 学校列表
 */

public class SchoolListPro extends BaseBean implements Serializable {
    private BaseListInfo pageInfo;
    private List<SchoolListBean> list;

    public BaseListInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(BaseListInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SchoolListBean> getList() {
        return list;
    }

    public void setList(List<SchoolListBean> list) {
        this.list = list;
    }
}
