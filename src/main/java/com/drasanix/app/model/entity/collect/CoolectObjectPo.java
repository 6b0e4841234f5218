/*
 * Boolean result holder. The flag is a primitive, so an instance whose setter was never called
 * reports false from isIsCollect.
 */
package com.drasanix.app.model.entity.collect;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class CoolectObjectPo extends BaseBean implements Serializable{
    private boolean isCollect;

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
