package com.drasanix.app.model.entity.test.check;

import com.common.library.base.BaseBean;

/**
 * 报告已发送; 返回体不带字段
 */
public class TestCheckPro extends BaseBean {
}
