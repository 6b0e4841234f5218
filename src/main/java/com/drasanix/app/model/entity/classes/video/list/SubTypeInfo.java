/*
 * Pairs a display name with an id held as text; turning it into a number is left to the caller,
 * for example Integer.parseInt("3") giving 3.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.common.library.base.BaseBean;

/**
 * 视频子类型
 */
public class SubTypeInfo extends BaseBean {

    private String name;
    private String d_value;// 子类型id, 十进制数字串

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getD_value() {
        return d_value;
    }

    public void setD_value(String d_value) {
        this.d_value = d_value;
    }
}
