package com.drasanix.app.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.myuser.PayVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Open VIP and pay: the VIP's amount, the pay button starts the chosen way; nothing gets paid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void payButtonStartsTheChosenWayAndTheScreenShowsItUnpaid() throws Exception {
        AppHost.backend();
        // a VIP that renews: no payment can make one, so the test puts it in the stand-in's store
        String phone = AppHost.freshPhone("13790");
        for (JSONObject user : AppHost.<Map<String, JSONObject>>stored("users").values()) {
            if (phone.equals(user.getString("phone"))) {
                user.fluentPut("isVip", true).put("vipEndTime", "2018-06-30");
            }
        }
        AppHost.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        main.rg_main.check(R.id.rb_user);
        TextView open = (TextView) main.mMyFragment.getView().findViewById(R.id.tv_open_vips);
        assertEquals("VIP用户", open.getText().toString());
        open.performClick();
        PayVipActivity vip = AppHost.follow(main);
        assertTrue(AppHost.visibleTexts(vip.getWindow().getDecorView()).contains("有效期:2018-06-30"));
        vip.findViewById(R.id.tv_pay).performClick();
        PayActivity pay = AppHost.follow(vip);
        // the VIP's pay info sets the amount
        TextView amount = (TextView) pay.findViewById(R.id.pay_monney);
        AppHost.waitUntil(() -> "\u00a5 198".equals(amount.getText().toString()));

        // Alipay answers not paid, and the screen says so; WeChat gets the pay info and is not installed
        pay.findViewById(R.id.pay_way_apliy_layout).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.pay_way_apliy)).isChecked());
        pay.findViewById(R.id.pay_btn).performClick();
        AppHost.waitUntil(() -> "支付失败：系统异常".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.pay_way_weixin_layout).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.pay_way_weixin)).isChecked());
        ShadowToast.reset();
        pay.findViewById(R.id.pay_btn).performClick();
        AppHost.idleFor(100);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, shadowOf(pay).getResultCode());
    }
}
