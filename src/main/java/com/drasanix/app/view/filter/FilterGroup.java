package com.drasanix.app.view.filter;

/**
 * "更多"筛选菜单里的一组选项 (FilterViews.setData 和 MoreFilterAdapter 只把它当列表元素传递, 不读成员)
 */
public class FilterGroup {
}
