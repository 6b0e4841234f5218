/*
 * Shows an appointment details screen: the page title is set to 预约详情, and the body shows the
 * appointment number read from the "serverId" extra. No listeners are registered and no clicks are
 * handled.
 */
package com.drasanix.app.ui.activity.web;

import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 预约详情: 由"我的预约"打开, 带预约编号 "serverId".
 * 预约列表的数据里没有页面地址, 这里只显示预约编号
 */
@ContentView(R.layout.activity_web)
public class WebActivity extends BaseFragmentActivity {

    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void initData() {
        String serverId = getIntent().getStringExtra("serverId");
        tv_pagetitle.setText("预约详情");
        tv_content.setText("预约编号：" + serverId);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }
}
