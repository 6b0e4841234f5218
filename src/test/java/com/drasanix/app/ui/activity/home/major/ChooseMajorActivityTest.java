/*
 * Walks the three-level major catalogue that 专业搜索 on the home tab opens. The test picks the 工学
 * category in the first list, then expands 计算机类 in the second list, where its majors appear beside
 * the classes. Tapping 软件工程 must start MajorDetailActivity with the major's id and title as string
 * extras.
 */
package com.drasanix.app.ui.activity.home.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browse the major catalogue from the home tab's "专业搜索". */
@RunWith(RobolectricTestRunner.class)
public class ChooseMajorActivityTest {

    @Test
    public void categoryThenClassThenMajorOpensTheMajorPage() throws Exception {
        AppHost.backend();
        AppHost.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen's start-up work three seconds to settle before the home fragment
        // is used.
        AppHost.idleFor(3000);
        main.mHomeFragment.getView().findViewById(R.id.sb_sraech_major).performClick();
        final ChooseMajorActivity choose = AppHost.follow(main);
        final RecyclerView one = choose.findViewById(R.id.recycle_view_one);
        final RecyclerView two = choose.findViewById(R.id.recycle_view_two);
        // Six categories are expected, but only three of them are checked by name.
        AppHost.waitUntil(() -> one.getAdapter().getItemCount() == 6);
        assertTrue(AppHost.visibleTexts(AppHost.layout(one)).containsAll(Arrays.asList("工学", "理学", "管理学")));

        assertTrue(AppHost.clickText(one, "工学"));
        AppHost.waitUntil(() -> two.getAdapter().getItemCount() == 3);
        // each class row counts its own majors
        List<String> classes = AppHost.visibleTexts(AppHost.layout(two));
        // Texts come back in layout order, so the entry right after a class name is that class's
        // count: 3 for 计算机类 and 2 for 电子信息类.
        assertEquals("3", classes.get(classes.indexOf("计算机类") + 1));
        assertEquals("2", classes.get(classes.indexOf("电子信息类") + 1));
        assertTrue(AppHost.clickText(AppHost.layout(two), "计算机类"));
        List<String> texts = AppHost.visibleTexts(AppHost.layout(two));
        assertTrue(texts.containsAll(Arrays.asList("计算机科学与技术", "软件工程", "网络工程")));
        // Expanding 计算机类 shows only its own majors, so 机械设计制造及其自动化 from another class must stay
        // hidden.
        assertFalse(texts.contains("机械设计制造及其自动化"));

        assertTrue(AppHost.clickText(two, "软件工程"));
        Intent major = shadowOf(choose).getNextStartedActivity();
        assertEquals(MajorDetailActivity.class.getName(), major.getComponent().getClassName());
        // 软件工程 goes out as id "2", the same id that MajorDetailFollowTest opens directly.
        assertEquals("2", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID));
        assertEquals("软件工程", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORTITLE));
    }
}
