package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

/**
 * 回复帖子/回复评论返回结果: 界面只看是否非空, 不读字段
 */
public class ConsultReplyPro extends BaseBean {
}
