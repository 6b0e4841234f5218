/*
 * Carries a list of SearchMajorBean entries; the list is stored and returned by reference and is
 * null until setList runs.
 */
package com.drasanix.app.model.entity.search.major;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchMajorPro extends BaseBean implements Serializable {
    private List<SearchMajorBean> list;

    public List<SearchMajorBean> getList() {
        return list;
    }

    public void setList(List<SearchMajorBean> list) {
        this.list = list;
    }
}
