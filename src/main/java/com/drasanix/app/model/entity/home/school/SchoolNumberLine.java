/*
 * Models one row of a score-line list: a name plus an open flag that records whether the row is
 * expanded.
 */
package com.drasanix.app.model.entity.home.school;

import java.io.Serializable;

/**
 * 分数线列表的一行
 */
public class SchoolNumberLine implements Serializable {

    private String name;
    /**
     * Starts false, so a new row is collapsed.
     */
    private boolean open;// 折叠状态

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
