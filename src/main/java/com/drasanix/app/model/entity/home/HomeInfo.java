package com.drasanix.app.model.entity.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * HomeInfoPo 列表的一项 (HomeManagerImp 未被调用, 无字段被读取)
 */
public class HomeInfo extends BaseBean implements Serializable {
}
