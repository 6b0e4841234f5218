package com.drasanix.app.model.entity.collect;

import com.common.library.base.BaseBean;

/**
 * 收藏/取消收藏返回结果: 界面只看是否非空, 不读字段
 */
public class CollectPro extends BaseBean {
}
