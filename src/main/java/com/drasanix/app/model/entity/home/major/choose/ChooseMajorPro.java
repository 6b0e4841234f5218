/*
 * Wraps a list of MajorInfo entries; getList returns null, not an empty list, until setList runs,
 * so callers should check.
 */
package com.drasanix.app.model.entity.home.major.choose;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChooseMajorPro extends BaseBean implements Serializable {


    private List<MajorInfo> list;

    public List<MajorInfo> getList() {
        return list;
    }

    public void setList(List<MajorInfo> list) {
        this.list = list;
    }
}
