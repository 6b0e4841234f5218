/*
 * Result of the school image request, holding a list of BeautyInfo items; the list is null until
 * it is set, so check it before use.
 */
package com.drasanix.app.model.entity.home.school.beauty;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校美化请求 返回结果对象
 */
public class BeautyPro extends BaseBean implements Serializable{
    private List<BeautyInfo> list;

    public List<BeautyInfo> getList() {
        return list;
    }

    public void setList(List<BeautyInfo> list) {
        this.list = list;
    }
}
