package com.drasanix.app.model.entity.classes.plan.apply;

import com.common.library.base.BaseBean;

/**
 * 讲堂报名返回结果: 界面只看是否非空, 不读字段
 */
public class ApplyPro extends BaseBean {
}
