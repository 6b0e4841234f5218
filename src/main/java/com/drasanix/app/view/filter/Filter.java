/*
 * Holds a filter option's id and title, with getters only.
 */
package com.drasanix.app.view.filter;

/**
 * 筛选菜单里的一个选项: id 和显示的标题
 */
public class Filter {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
