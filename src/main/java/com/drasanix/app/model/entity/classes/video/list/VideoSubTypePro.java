/*
 * Holds only a list of SubTypeInfo entries, without the paging data that VideoPro keeps beside its
 * sub-types.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.common.library.base.BaseBean;

import java.util.List;

public class VideoSubTypePro extends BaseBean {

    private List<SubTypeInfo> list;

    public List<SubTypeInfo> getList() {
        return list;
    }

    public void setList(List<SubTypeInfo> list) {
        this.list = list;
    }
}
