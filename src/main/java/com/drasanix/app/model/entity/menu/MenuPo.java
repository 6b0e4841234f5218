/*
 * Represents one filter-menu item: its position, display name, checked flag and the type id sent
 * to the server, all supplied through the only constructor.
 */
package com.drasanix.app.model.entity.menu;

/**
 * 筛选菜单的一项: id 为位置, typeId 为提交给服务器的 id, checked 为是否选中
 */
public class MenuPo {
    private int id;
    private String name;
    /**
     * Mutable through setChecked, so a menu can toggle selection on the same instance without
     * rebuilding it.
     */
    private boolean checked;
    private String typeId;

    public MenuPo(int id, String name, boolean checked, String typeId) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.typeId = typeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
