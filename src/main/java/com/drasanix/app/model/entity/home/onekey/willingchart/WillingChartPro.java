/*
 * Response object that wraps the volunteer table as a list of WillingChartBean entries; the list
 * stays null until set, so callers must check it before iterating.
 */
package com.drasanix.app.model.entity.home.onekey.willingchart;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 志愿表对象
 */
public class WillingChartPro extends BaseBean implements Serializable {

    private List<WillingChartBean> list;

    public List<WillingChartBean> getList() {
        return list;
    }

    public void setList(List<WillingChartBean> list) {
        this.list = list;
    }
}
