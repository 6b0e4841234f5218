package com.drasanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.utils.UserDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launch, locate the province, switch the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLocatesTheProvinceFillsHomeAndSwitchesTabs() throws Exception {
        AppHost.backend();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup the lly_wcm_bg layer is shown. After three seconds of idle time it
        // must be hidden and lly_top_content shown in its place.
        assertTrue(activity.findViewById(R.id.lly_wcm_bg).isShown());
        AppHost.idleFor(3000);
        assertTrue(activity.findViewById(R.id.lly_top_content).isShown());
        assertFalse(activity.findViewById(R.id.lly_wcm_bg).isShown());

        // the location stand-in's fix (广东省) reaches the province lookup, whose answer is cached
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(activity) != null);
        AddressInfo address = UserDataUtil.getAddressInfo(activity);
        // The cached address is the province lookup's answer to the location fix, so its name is
        // the short form 广东.
        assertEquals("广东", address.getName());
        // the home tab shows the stand-in's notices
        AppHost.waitUntil(() -> AppHost.visibleTexts(activity.mHomeFragment.getView())
                .contains("2017年高考录取分数线陆续公布"));

        // Both arrays use the same order, so a tab's index in tabs is the index of its page in
        // pages.
        int[] tabs = {R.id.rb_zhiyuan, R.id.rb_zhuanjia, R.id.rb_jiangtang, R.id.rb_bbs, R.id.rb_user};
        Fragment[] pages = {activity.mHomeFragment, activity.mExpertsFragment, activity.mJTFragment,
                activity.mBbsFragment, activity.mMyFragment};
        // After each check, only the page with the tab's index may be shown. For example, i = 1
        // checks rb_zhuanjia and passes only if pages[1], the experts fragment, is the one visible
        // page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            activity.rg_main.check(tabs[i]);
            AppHost.idleFor(100);
            for (int j = 0; j < pages.length; j++) {
                View page = pages[j].getView();
                assertEquals("tab " + i + " page " + j, i == j, page.isShown());
            }
        }
    }

    /** Recreated, e.g. on rotation, the main screen reuses its five restored tabs instead of adding five more. */
    @Test
    public void recreatingKeepsOneCopyOfEachTab() throws Exception {
        AppHost.backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() tears the activity down and rebuilds it from its saved state. A count of 5
        // fragments then means the restored tabs were reused and none were added twice.
        controller.recreate();
        MainActivity activity = controller.get();
        AppHost.idleFor(3000);
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        // The restored fragments must still follow the radio group: checking rb_user shows the my
        // page and hides home.
        activity.rg_main.check(R.id.rb_user);
        AppHost.idleFor(100);
        assertTrue(activity.mMyFragment.getView().isShown());
        assertFalse(activity.mHomeFragment.getView().isShown());
    }
}
