/*
 * Base class for activities. onCreate stores the context, creates the share dialog, injects the
 * layout through xUtils and then runs init. init sets up the optional toolbar and back button,
 * then calls initData and setListener in that order. Every click goes through onClick(View), which
 * closes the page for the back button and passes the id to the subclass's onClick(int).
 */
package com.drasanix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.utils.ShareDialog;

import org.xutils.x;

/**
 * 带 Toolbar 和选项菜单的页面基类 (详情页), 其余和 BaseFragmentActivity 一样:
 * 注入视图后依次调用 initData、setListener, 点击统一转到 onClick(int).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context context;
    public ShareDialog mShareDialog; //分享

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * Receives the ids of views whose click listener is this activity. Subclasses register their
     * own views in setListener.
     */
    protected abstract void onClick(final int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mShareDialog = new ShareDialog(context);
        // 先注入 @ContentView 布局, 下面的 findViewById 和子类 initData 都依赖它
        x.view().inject(this);
        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar are allowed. The ActionBar is only set up when one is found.
        if (toolbar != null) {
            // 标题由布局里自己的 TextView 显示, 不用 ActionBar 的默认标题
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ImageButton ib_back = (ImageButton) findViewById(R.id.ib_back);
        if (ib_back != null) {
            ib_back.setOnClickListener(this);
        }
        initData();
        setListener();
    }

    @Override
    public void onClick(View v) {
        // 返回按钮关闭页面, id 仍然转给子类
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
        // Runs for the back button too, after finish has been called.
        onClick(v.getId());
    }

    /**
     * 分享
     */
    public void shareView(ShareInfo shareInfo) {
        // Shows the share dialog with the launcher icon. The toast appears when the dialog reports
        // a result through the listener.
        mShareDialog.show(shareInfo, getResources().getDrawable(R.mipmap.ic_launcher), new ShareDialog.ShareListener() {
            @Override
            public void onResult() {
                ToastUtil.TextToast(context, "分享成功");
            }
        });
    }
}
