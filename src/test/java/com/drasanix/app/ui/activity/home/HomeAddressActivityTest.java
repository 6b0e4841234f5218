package com.drasanix.app.ui.activity.home;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pick the gaokao province, for the home tab and for the experts tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressActivityTest {

    /**
     * Waits for the cached address, so the tests do not race the location lookup that runs at
     * launch.
     */
    private MainActivity start() throws Exception {
        AppHost.backend();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        return main;
    }

    /** Opens the picker the tab started and waits for the stand-in's provinces. */
    private HomeAddressActivity picker(MainActivity main) throws Exception {
        final HomeAddressActivity picker = AppHost.follow(main);
        // The count text is only filled once the province list has arrived, so the rows exist
        // before choose() looks them up.
        AppHost.waitUntil(() -> "(服务全国6个省市)".equals(text(picker, R.id.tv_number)));
        return picker;
    }

    private static void choose(HomeAddressActivity picker, int position) {
        // Clicks the cb_address checkbox inside the row at the given adapter position of
        // recycle_view.
        AppHost.row(picker.getWindow().getDecorView(), R.id.recycle_view, position).findViewById(R.id.cb_address).performClick();
    }

    @Test
    public void provincePickedOnTheHomeTabIsShownAndKept() throws Exception {
        MainActivity main = start();
        View home = main.mHomeFragment.getView();
        home.findViewById(R.id.tv_home_address).performClick();
        HomeAddressActivity picker = picker(main);
        choose(picker, 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("江苏", text(home, R.id.tv_home_address));
        assertEquals("0003", UserDataUtil.getAddressInfo(main).getUuid());
    }

    @Test
    public void provincePickedOnTheExpertsTabComesBackAsTheResult() throws Exception {
        MainActivity main = start();
        main.rg_main.check(R.id.rb_zhuanjia);
        View experts = main.mExpertsFragment.getView();
        experts.findViewById(R.id.tv_home_address).performClick();
        // The started intent is only peeked, not taken, so picker() can still follow it. The
        // intent is kept so the result can be routed back to it.
        ShadowActivity.IntentForResult asked = shadowOf(main).peekNextStartedActivityForResult();
        HomeAddressActivity picker = picker(main);
        choose(picker, 4);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals(HomeAddressActivity.INTENT_CODE, shadowOf(picker).getResultCode());
        // The picker's result code and data are handed to the main activity against the original
        // request. The experts tab must then show 四川, the province at position 4.
        shadowOf(main).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("四川", text(experts, R.id.tv_home_address));
    }
}
