/*
 * A settings menu: each row opens its screen, the back icon closes this one, and the logout button
 * broadcasts a StateType of type 2, removes the saved login data and closes the screen.
 */
package com.drasanix.app.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.ui.activity.mine.MySugggestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_setting_main)
public class SettingMainActivity extends BaseFragmentActivity {

    @ViewInject(R.id.rl_setting_fix_password)
    RelativeLayout rl_setting_fix_password;    //修改密码
    @ViewInject(R.id.rl_setting_help)
    RelativeLayout rl_setting_help;           //帮助
    @ViewInject(R.id.rl_setting_add)
    RelativeLayout rl_setting_add;
    @ViewInject(R.id.bt_exit_login)
    Button bt_exit_login;             //退出登录
    @ViewInject(R.id.iv_setting_back)
    ImageView iv_setting_back;
    Context mContext;

    @Override
    protected void initData() {
        mContext = this;
    }

    @Override
    protected void setListener() {

        rl_setting_fix_password.setOnClickListener(this);
        rl_setting_help.setOnClickListener(this);
        bt_exit_login.setOnClickListener(this);
        iv_setting_back.setOnClickListener(this);
        rl_setting_add.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.rl_setting_fix_password:  //修改密码
                Intent intent = new Intent(mContext, FixPassWordActivity.class);
                // FixPassWordActivity uses this extra as its page title.
                intent.putExtra(FixPassWordActivity.REQUEST_CODE_TITLE, "修改密码");

                startActivity(intent);

                break;
            case R.id.rl_setting_help:  //帮助
                Intent intent2 = new Intent(mContext, HelpActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_setting_add:
                startActivity(new Intent(mContext, MySugggestionActivity.class));
                break;
            case R.id.bt_exit_login:    //退出登录

                // Subscribers get the type 2 event before the stored login entry is removed.
                EventBus.getDefault().post(new StateType<>(2));
                // Removes the cache entry stored under the "LOGIN_USER_DATA" key.
                mFileCache.remove("LOGIN_USER_DATA");
                finish();
                break;
        }
    }
}
