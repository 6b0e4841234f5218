/*
 * A school-level filter option with an id and a display name, read from the schoolArrangement list
 * of HomePagePro.
 */
package com.drasanix.app.model.entity.home.homepage;

import java.io.Serializable;

/**
 * 办学层次筛选项
 */
public class SchoolArrangementBean implements Serializable {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
