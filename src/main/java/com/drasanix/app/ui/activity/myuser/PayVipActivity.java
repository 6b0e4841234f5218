/*
 * Offers a VIP purchase. It shows the VIP expiry passed by the caller, opens PayActivity from the
 * pay button, and starts a customer-service chat from the chat button.
 */
package com.drasanix.app.ui.activity.myuser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.ui.activity.pay.PayActivity;
import com.drasanix.app.utils.KeFuUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pay_vip)
public class PayVipActivity extends BaseFragmentActivity {
    private Context mContext;
    public static String VIP_END_TIME="VIP_END_TIME";
    private String vipEndTime;
    @ViewInject(R.id.tv_vipEndTime)
    TextView tv_vipEndTime;
    @ViewInject(R.id.tv_chart)
    TextView tv_chart;
    @ViewInject(R.id.tv_pay)
    TextView tv_pay;
    @Override
    protected void initData() {
        mContext=this;
        tv_pagetitle.setText("开通VIP");
        vipEndTime=getIntent().getStringExtra(VIP_END_TIME);
        // A missing or empty expiry leaves tv_vipEndTime with its layout text; otherwise it reads
        // "有效期:" followed by the value.
        if(!TextUtils.isEmpty(vipEndTime)){
            tv_vipEndTime.setText("有效期:"+vipEndTime);
        }
    }

    @Override
    protected void setListener() {
        // Both views use the activity as their listener, and the switch in onClick(int) tells them
        // apart by view id.
        tv_chart.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_chart:
                startChat();
                break;
            case R.id.tv_pay:
                Intent intent=new Intent(mContext, PayActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * 联系客服
     */
    private void startChat() {
        // The greeting with the user's name and phone number is built only when mUserPro is set;
        // otherwise null is passed to KeFuUtil.ChartMessage.
        String name=null;
        if(mUserPro!=null){
            name="我是:"+mUserPro.getName()+"手机号:"+mUserPro.getPhoneNumber()+"需要帮助";
        }
        KeFuUtil.ChartMessage(mContext,name);
    }
}
