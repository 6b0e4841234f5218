/*
 * Wraps the list of JinNangDetailListBean sub-categories for one tips category, which the getter
 * returns as stored.
 */
package com.drasanix.app.model.entity.jinnang.detail;

import com.common.library.base.BaseBean;

import java.util.List;

public class JinNangDetailPro extends BaseBean {
    private List<JinNangDetailListBean> list;

    public List<JinNangDetailListBean> getList() {
        return list;
    }

    public void setList(List<JinNangDetailListBean> list) {
        this.list = list;
    }
}
