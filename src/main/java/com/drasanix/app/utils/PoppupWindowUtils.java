/*
 * Prepares filter menus. setListSchoolType picks a cached list of filter options by type.
 * initPopupWindow builds a popover with a three-column grid of toggleable MenuPo items and a
 * confirm button. The adapter keeps the checked state in the MenuPo objects, and the confirm
 * button reports their typeIds to the caller's listener. Opening and closing the popover is left
 * to the caller.
 */
package com.drasanix.app.utils;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.library.view.menupopover.MenuPopover;
import com.drasanix.app.R;
import com.drasanix.app.listener.OnPopupWindowConfirmListener;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.menu.MenuPo;
import com.drasanix.app.ui.activity.adapter.menu.MenuRecycleListAdapter;

import java.util.List;

/**
 * 筛选菜单: 取筛选数据 (缓存的首页配置和省份列表), 生成多选的下拉菜单
 *
 * @param <T> 筛选项的类型, 由 type 决定
 */
public class PoppupWindowUtils<T> {

    /**
     * type 取值, 与各页面的常量一致
     */
    public static final int ADDRESS_LIST = 0;   // 招生地区 AddressInfo
    public static final int SCHOOL_TYPE = 1;    // 学校类别 SchoolTypeBean
    public static final int SCHOOL_SPECIAL = 2; // 学校特色 SchoolCharacteristicBean
    public static final int LEVEL = 3;          // 办学层次 SchoolArrangementBean
    public static final int YEAR = 4;           // 年份 String
    public static final int CATEGORY = 5;       // 院校类型 CategoryBean
    public static final int BATCH = 6;          // 批次 BatchBean

    /**
     * 取 type 对应的筛选数据; 没有缓存时返回传入的 list
     */
    @SuppressWarnings("unchecked")
    public List<T> setListSchoolType(Context context, List<T> list, int type) {
        // Regions come from the cached address data; every other type reads the cached home-page
        // data.
        if (type == ADDRESS_LIST) {
            HomeAddressPro homeAddressPro = UserDataUtil.getHomeAddressPro(context);
            // The casts are unchecked, so T must match the element type for the given type, for
            // example String for YEAR; a mismatch only surfaces later as a ClassCastException
            // where the elements are used.
            return homeAddressPro != null ? (List<T>) homeAddressPro.getList() : list;
        }
        HomePagePro homePagePro = UserDataUtil.getHomePagePro(context);
        // The passed list is used only when the cached object is absent; a list taken from that
        // object is returned as is.
        if (homePagePro == null) {
            return list;
        }
        switch (type) {
            case SCHOOL_TYPE:
                return (List<T>) homePagePro.getSchoolType();
            case SCHOOL_SPECIAL:
                return (List<T>) homePagePro.getSchoolCharacteristic();
            case LEVEL:
                return (List<T>) homePagePro.getSchoolArrangement();
            case YEAR:
                return (List<T>) homePagePro.getYear();
            case CATEGORY:
                return (List<T>) homePagePro.getCategory();
            case BATCH:
                return (List<T>) homePagePro.getBatch();
            // An unknown type, such as 7, returns the passed list unchanged.
            default:
                return list;
        }
    }

    /**
     * 生成筛选菜单: 三列多选, 点"确定"时把选中项的 typeId 交给 listener.
     * 菜单不抢焦点, 页面自己负责开关.
     */
    public MenuPopover initPopupWindow(Context context, List<MenuPo> list, final OnPopupWindowConfirmListener listener) {
        MenuPopover menuPopover = new MenuPopover(context, R.layout.view_menu_home_list, false);
        menuPopover.setOutsideTouchable(false);
        RecyclerView recycle_view = (RecyclerView) menuPopover.getContentView().findViewById(R.id.recycle_view);
        TextView tv_save = (TextView) menuPopover.getContentView().findViewById(R.id.tv_save);

        final MenuRecycleListAdapter mAdapter = new MenuRecycleListAdapter();
        mAdapter.setList(list);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        // With three columns, seven options fill rows of 3, 3 and 1.
        recycle_view.setLayoutManager(new GridLayoutManager(context, 3));
        recycle_view.setAdapter(mAdapter);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selection at tap time, so it reflects every toggle made so far; this
                // handler does not dismiss the popover.
                listener.confirm(mAdapter.getMenuChecked());
            }
        });
        return menuPopover;
    }
}
