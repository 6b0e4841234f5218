package com.drasanix.app.ui.activity.home.fraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;
import com.drasanix.app.utils.UserDataUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The score-line hub with its four tabs, one school's lines and a major's lines. */
@RunWith(RobolectricTestRunner.class)
public class FractionLineListActivityTest {

    @Test
    public void hubListsSchoolsAndARowOpensTheSchool() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        View page = hub.mFragment1.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("华南理工大学"));
        // A school row shows the school's name, its 985 tag and a 分数线 entry.
        assertTrue(AppHost.visibleTexts(page).containsAll(java.util.Arrays.asList("中山大学", "985", "分数线")));

        AppHost.tap(AppHost.row((RecyclerView) page.findViewById(R.id.recycle_view), "中山大学"), "中山大学");
        Intent school = shadowOf(hub).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("s03", school.getStringExtra(SchoolDetailsActivity.SCHOOL_KEY));
    }

    /** The school search and the province picker both answer with result code 500. */
    @Test
    public void aSchoolPickedInTheSearchNarrowsTheList() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        View page = hub.mFragment1.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("华南理工大学"));

        hub.findViewById(R.id.search_edittext).performClick();
        // pickSchool drives the search screen to 中山大学. The search screen must finish after the
        // pick, handing the school back to the hub.
        assertTrue(AppHost.pickSchool(hub, "中山").isFinishing());
        // The list reloads, narrowed to the picked school, so 华南理工大学 drops out while 中山大学 stays.
        AppHost.waitUntil(() -> !AppHost.visibleTexts(page).contains("华南理工大学"));
        assertTrue(AppHost.visibleTexts(page).contains("中山大学"));
    }

    @Test
    public void aSchoolsLinesFollowThePickedProvince() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        View page = hub.mFragment1.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("中山大学"));

        hub.findViewById(R.id.tv_right).performClick();
        Intent picker = shadowOf(hub).getNextStartedActivity();
        assertEquals(HomeAddressActivity.class.getName(), picker.getComponent().getClassName());
        AddressInfo beijing = new AddressInfo();
        beijing.setUuid("0001");
        beijing.setName("北京");
        // The picker's answer is handed over directly: result code 500 with 北京, uuid 0001. The
        // hub's title must show 北京 right away.
        shadowOf(hub).receiveResult(picker, 500, new Intent().putExtra("INTENT_CODE_OBJ_NAME", beijing));
        assertTrue(AppHost.visibleTexts(hub.getWindow().getDecorView()).contains("北京"));
        // Lets the reload for 北京 finish before a row is used.
        AppHost.idleFor(500);

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycle_view);
        // Tapping the row's tv_number, rather than the row itself, opens that school's lines for
        // the hub's current province.
        AppHost.row(list, "中山大学").findViewById(R.id.tv_number).performClick();
        SchoolFractionLineDetailsActivity lines = AppHost.follow(hub);
        View root = lines.getWindow().getDecorView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(root).contains("2017年"));
        List<String> texts = AppHost.visibleTexts(root);
        // 北京 does not split by subject: the stand-in's lines for it are 不分科
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("院校分数线", "2016年", "本科第一批 不分科")));
    }

    @Test
    public void majorLinesAreThoseOfThePickedMajorYearAndProvince() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        // Switches to the major-lines tab, so mFragment2's lists are used below.
        tab(hub, "专业分数线");
        View page = hub.mFragment2.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("工学"));
        // The majors are picked in three levels. A discipline is chosen in recycle_view_one, then
        // a class in recycle_view_two, then a major in the class row's own recycle_view_three.
        // Tapping a major opens its lines.
        AppHost.tap(AppHost.row((RecyclerView) page.findViewById(R.id.recycle_view_one), "工学"), "工学");
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("机械类"));
        RecyclerView two = (RecyclerView) page.findViewById(R.id.recycle_view_two);
        AppHost.tap(AppHost.row(two, "计算机类"), "计算机类");
        AppHost.idleFor(100);
        // The nested list is looked up inside the tapped 计算机类 row once the expansion settles. It
        // must hold exactly these three majors, in this order.
        RecyclerView three = (RecyclerView) AppHost.row(two, "计算机类").findViewById(R.id.recycle_view_three);
        assertEquals(java.util.Arrays.asList("计算机科学与技术", "软件工程", "网络工程"), AppHost.visibleTexts(three));
        AppHost.tap(AppHost.row(three, "软件工程"), "软件工程");

        MajorFractionLineDetailsActivity lines = AppHost.follow(hub);
        View root = lines.getWindow().getDecorView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(root).contains("软件工程"));
        final List<String> first = AppHost.visibleTexts(root);
        // first view: 广东 理科, 本科第一批, 2017 (each row also holds the subjects asked for, 物理 B)
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("广东", "华南理工大学", "中山大学")));
        // Only the picked major's rows appear, so its sibling major is absent.
        assertFalse(first.contains("计算机科学与技术"));
        assertFalse(first.contains("广东工业大学"));

        // the year menu: 2016 instead of the first view's 2017
        lines.findViewById(R.id.lly_school_major_year).performClick();
        // The year menu is kept in the private field yearMenu, so reflection is used to reach its
        // PopupWindow and tap inside its content view.
        java.lang.reflect.Field shown = MajorFractionLineDetailsActivity.class.getDeclaredField("yearMenu");
        shown.setAccessible(true);
        View menu = ((android.widget.PopupWindow) shown.get(lines)).getContentView();
        AppHost.tap(AppHost.row((RecyclerView) menu.findViewById(R.id.recycle_view), "2016"), "2016");
        // Tapping 2016 only selects it, and tv_save applies the choice and reloads. The wait is
        // therefore for any change from the first view.
        menu.findViewById(R.id.tv_save).performClick();
        AppHost.waitUntil(() -> !AppHost.visibleTexts(root).equals(first));
        final List<String> year2016 = AppHost.visibleTexts(root);
        assertTrue(year2016.contains("华南理工大学"));

        // another province loads its lines at once
        lines.findViewById(R.id.tv_right).performClick();
        AddressInfo beijing = new AddressInfo();
        beijing.setUuid("0001");
        beijing.setName("北京");
        // tv_right starts the picker. Its started intent is answered with 北京, and the lines must
        // change and show 北京 without any further tap.
        shadowOf(lines).receiveResult(shadowOf(lines).getNextStartedActivity(), 500,
                new Intent().putExtra("INTENT_CODE_OBJ_NAME", beijing));
        AppHost.waitUntil(() -> !AppHost.visibleTexts(root).equals(year2016) && AppHost.visibleTexts(root).contains("北京"));
    }

    @Test
    public void provinceControlLinesForTheCheckedSubject() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        tab(hub, "省控线");
        View page = hub.mFragment4.getView();
        assertTrue(AppHost.visibleTexts(hub.getWindow().getDecorView()).contains("分数线"));
        // Checking 文科 loads the control lines for that subject in the hub's current province.
        page.findViewById(R.id.rb_wenke).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("本科第一批"));
        // 广东's 文科 control lines of the stand-in, newest year first
        List<String> texts = AppHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("文科", "2017", "2015", "本科第二批", "专科批")));
        assertEquals("504", texts.get(texts.indexOf("本科第一批") + 1));

        // a province picked on the hub reaches this tab too: 湖北's 文科 lines
        hub.findViewById(R.id.tv_right).performClick();
        AddressInfo hubei = new AddressInfo();
        hubei.setUuid("0004");
        hubei.setName("湖北");
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivity(), 500, new Intent().putExtra("INTENT_CODE_OBJ_NAME", hubei));
        // Waits for 湖北's 本科第一批 line, 525, to take the place of 504 on this tab, showing that the
        // hub's province reaches the fourth tab.
        AppHost.waitUntil(() -> "525".equals(AppHost.visibleTexts(page).get(AppHost.visibleTexts(page).indexOf("本科第一批") + 1)));
        assertTrue(AppHost.visibleTexts(hub.getWindow().getDecorView()).contains("湖北"));
    }

    @Test
    public void enrolmentPlanTabSearchesSchools() throws Exception {
        FractionLineListActivity hub = (FractionLineListActivity) openFromHome(R.id.sb_sraech_score);
        tab(hub, "招生计划");
        // The plan tab's page must be shown and the school-lines page hidden.
        assertTrue(hub.mFragment3.getView().isShown());
        assertFalse(hub.mFragment1.getView().isShown());
        assertTrue(AppHost.visibleTexts(hub.getWindow().getDecorView()).contains("查院校招生计划"));
        hub.findViewById(R.id.search_edittext).performClick();
        // Only the started intent is checked. The search screen itself is not opened.
        assertEquals(SearchSchoolActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the tab with the title. */
    private static void tab(Activity activity, String title) {
        // title_tab is tapped on the view that shows the given title, and the idle lets the tab's
        // page appear.
        AppHost.tap(activity.findViewById(R.id.title_tab), title);
        AppHost.idleFor(100);
    }

    private static Activity openFromHome(int button) throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // The hub is opened only once both the cached address and the home page province are set.
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null && UserDataUtil.getHomePagePro(main) != null);
        main.mHomeFragment.getView().findViewById(button).performClick();
        return AppHost.follow(main);
    }
}
