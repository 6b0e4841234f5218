package com.drasanix.app.model.entity.experts.interest;

import com.common.library.base.BaseBean;

/**
 * 关注/取消关注返回结果: 界面只看是否非空, 不读字段
 */
public class InterestPro extends BaseBean {
}
