/*
 * Wraps a list of SchoolMajorInfo. getList returns the stored reference, which is null until
 * setList runs, so callers must check it before iterating.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SchoolMajorInfoPo extends BaseBean implements Serializable {

    private List<SchoolMajorInfo> list;

    public List<SchoolMajorInfo> getList() {
        return list;
    }

    public void setList(List<SchoolMajorInfo> list) {
        this.list = list;
    }
}
