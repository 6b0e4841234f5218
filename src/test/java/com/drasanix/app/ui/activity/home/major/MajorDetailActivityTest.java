/*
 * Checks the major detail page reached through the catalogue: the follow toggle's icon and toasts,
 * plus three pager tabs for offering schools, introduction and career prospects. openMajor repeats
 * the whole login-and-catalogue path for each test, so every test starts its own app run. tab
 * selects a page by clicking its title, asserts that the pager moved to the expected index, and
 * returns that page's view. Tab contents load after the switch, so each test waits on its own list
 * or text before asserting.
 */
package com.drasanix.app.ui.activity.home.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The major page and following it, its tabs, opened from the major catalogue. */
@RunWith(RobolectricTestRunner.class)
public class MajorDetailActivityTest {

    @Test
    public void followAndUnfollowTheMajor() throws Exception {
        MajorDetailActivity major = openMajor("理学", "物理学类", "物理学");
        assertEquals("物理学", ((TextView) major.findViewById(R.id.title_name)).getText().toString());
        final ImageView collect = major.findViewById(R.id.collect);
        // The unfollowed state shows icon_collection, and AppHost.icon reads back the drawable
        // resource in use.
        assertEquals(R.mipmap.icon_collection, AppHost.icon(collect));

        collect.performClick();
        // The icon changes only after the follow request finishes, so the test waits for it before
        // reading the toast.
        AppHost.waitUntil(() -> AppHost.icon(collect) == R.mipmap.icon_already_collection);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A second click on the followed state undoes the follow and restores the first icon with
        // its own toast.
        collect.performClick();
        AppHost.waitUntil(() -> AppHost.icon(collect) == R.mipmap.icon_collection);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolsOfferingTheMajorAreRanked() throws Exception {
        MajorDetailActivity major = openMajor("理学", "物理学类", "物理学");
        final RecyclerView schools = tab(major, 0, "开设院校").findViewById(R.id.recycle_view);
        // Five schools are expected to offer 物理学.
        AppHost.waitUntil(() -> schools.getAdapter().getItemCount() == 5);
        List<String> texts = AppHost.visibleTexts(AppHost.layout(schools));
        // The rank line sits two texts after each school name, giving 专业排名:1 for 清华大学 and 5 for
        // 华南师范大学.
        assertEquals("专业排名:1", texts.get(texts.indexOf("清华大学") + 2));
        assertEquals("专业排名:5", texts.get(texts.indexOf("华南师范大学") + 2));
        AppHost.clickText(schools, "清华大学");
        Intent school = shadowOf(major).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        // The school page receives its id under the schoolID key, and 清华大学 is s02.
        assertEquals("s02", school.getStringExtra("schoolID"));
    }

    @Test
    public void introductionDescribesTheMajor() throws Exception {
        MajorDetailActivity major = openMajor("理学", "物理学类", "物理学");
        final View tab = tab(major, 1, "专业介绍");
        // The class name appears only once the introduction has loaded, so it serves as the ready
        // signal.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(tab)).contains("物理学类"));
        List<String> texts = AppHost.visibleTexts(tab);
        // After the title, the texts come in caption/value pairs: 专业类别 is followed by 物理学类 and
        // 学科门类 by 理科.
        assertEquals(Arrays.asList("物理学", "专业类别", "物理学类", "学科门类", "理科"), texts.subList(0, 5));
        // The remaining fields are checked only for presence, not order: the value 4, the degree
        // 理学学士 and two courses.
        assertTrue(texts.containsAll(Arrays.asList("4", "理学学士", "力学", "量子力学")));
    }

    @Test
    public void careerProspectsListTheJobs() throws Exception {
        MajorDetailActivity major = openMajor("工学", "计算机类", "软件工程");
        final RecyclerView jobs = tab(major, 2, "就业前景").findViewById(R.id.recycle_view);
        // Two jobs are expected; the check covers the first job's title and description and the
        // second job's title.
        AppHost.waitUntil(() -> jobs.getAdapter().getItemCount() == 2);
        assertTrue(AppHost.visibleTexts(AppHost.layout(jobs)).containsAll(Arrays.asList(
                "软件测试工程师", "制定测试方案并保障软件质量。", "项目经理")));
    }

    /** Logs in, starts the app and picks the major in the catalogue. */
    private static MajorDetailActivity openMajor(String category, String kind, String name) throws Exception {
        AppHost.backend();
        AppHost.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        main.mHomeFragment.getView().findViewById(R.id.sb_sraech_major).performClick();
        ChooseMajorActivity choose = AppHost.follow(main);
        final RecyclerView one = choose.findViewById(R.id.recycle_view_one);
        final RecyclerView two = choose.findViewById(R.id.recycle_view_two);
        // Unlike the exact count in the catalogue test, this waits for any category, so the helper
        // works for every category passed in.
        AppHost.waitUntil(() -> one.getAdapter().getItemCount() > 0);
        AppHost.clickText(AppHost.layout(one), category);
        AppHost.waitUntil(() -> two.getAdapter().getItemCount() > 0);
        // The kind and the major are both in the second list: clicking the kind expands its majors
        // there, and clicking the major's row starts the detail page.
        AppHost.clickText(AppHost.layout(two), kind);
        AppHost.clickText(AppHost.layout(two), name);
        MajorDetailActivity major = AppHost.follow(choose);
        // Lets the detail page's start-up work run for half a second before a test acts on it.
        AppHost.idleFor(500);
        return major;
    }

    private static View tab(MajorDetailActivity major, int index, String title) {
        // The tab is chosen by clicking its title rather than by setting the pager, so the tab
        // strip's link to the pager is covered too.
        AppHost.clickText(major.findViewById(R.id.title_tab), title);
        ViewPager pager = major.findViewById(R.id.viewpager);
        assertEquals(index, pager.getCurrentItem());
        // Takes the page root from the adapter's fragment at that index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
