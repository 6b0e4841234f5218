package com.drasanix.app.model.entity.experts.consult;

import com.common.library.base.BaseBean;

/**
 * 向专家提问返回结果: 界面只看是否非空, 不读字段
 */
public class ConsultPro extends BaseBean {
}
