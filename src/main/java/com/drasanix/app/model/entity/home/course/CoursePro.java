/*
 * Wraps the query rows under the key list; the getter hands back the stored list, which is null if
 * it was never set.
 */
package com.drasanix.app.model.entity.home.course;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 选考科目查询结果
 */
public class CoursePro extends BaseBean {

    private List<CourseBean> list;

    public List<CourseBean> getList() {
        return list;
    }

    public void setList(List<CourseBean> list) {
        this.list = list;
    }
}
