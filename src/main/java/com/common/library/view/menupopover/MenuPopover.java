/*
 * Popup menu that inflates a layout, fills the screen's width and opens below an anchor view.
 */
package com.common.library.view.menupopover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉菜单: 把给定布局作为内容, 显示在锚点 View 的正下方, 宽度铺满
 */
public class MenuPopover extends PopupWindow {

    /**
     * 默认不抢焦点, 菜单打开时点击页面上的标题栏仍能收到, 由页面自己开关菜单
     */
    public MenuPopover(Context context, int layoutId) {
        this(context, layoutId, false);
    }

    /**
     * @param focusable 是否获取焦点 (获取焦点时菜单外的点击不再传给页面)
     */
    public MenuPopover(Context context, int layoutId, boolean focusable) {
        // The layout is inflated with no parent, so its root layout params are not applied. The
        // popup sets the size itself: full width, with height wrapping the content.
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
    }

    /**
     * 显示在 anchor 下方
     */
    public void show(View anchor) {
        // Places the popup's top-left corner at the anchor's bottom-left.
        showAsDropDown(anchor);
    }
}
