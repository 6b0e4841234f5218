/*
 * Wraps a list of VoluntaryListInfo entries, storing and returning the reference as given, so it
 * stays null until set.
 */
package com.drasanix.app.model.entity.mine.voluntary;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VoluntaryListPro extends BaseBean implements Serializable{

    private List<VoluntaryListInfo> list;

    public List<VoluntaryListInfo> getList() {
        return list;
    }

    public void setList(List<VoluntaryListInfo> list) {
        this.list = list;
    }

}
