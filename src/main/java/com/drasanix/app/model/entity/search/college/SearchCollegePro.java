/*
 * Carries a list of SearchCollegeBean entries; the list is stored and returned by reference and is
 * null until setList runs.
 */
package com.drasanix.app.model.entity.search.college;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCollegePro extends BaseBean implements Serializable {

    private List<SearchCollegeBean> list;

    public List<SearchCollegeBean> getList() {
        return list;
    }

    public void setList(List<SearchCollegeBean> list) {
        this.list = list;
    }
}
