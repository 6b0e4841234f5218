/*
 * Checks the four tabs of SchoolDetailsActivity (score lines, enrolment plan, introduction and
 * campus photos), the major pages reached from the score tab, and the score-row adapter on its
 * own. Most tests go through openSchool, which starts the backend, logs in, opens the school
 * search from the home fragment and taps the school by name. tab then taps a title, checks that
 * the pager moved to the expected index, and waits until that page has content. page reads a
 * fragment's view from the pager's adapter by index. AppHost.layout is applied before list texts
 * are read, so that their rows exist.
 */
package com.drasanix.app.ui.fragment.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.yuanxiao.lkfractionalLine;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolFrationLineRecycleListAdapter;
import com.drasanix.app.ui.activity.experts.PhotoDetailActivity;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.activity.home.major.MajorLineDetailActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.utils.UserDataUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The four tabs of the school page, opened from the advanced school search. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailsTabsTest {

    @Test
    public void scoreLinesPerMajorSwitchBySubjectAndOpenTheMajor() throws Exception {
        SchoolDetailsActivity school = openSchool("中山大学");
        View tab = tab(school, 0, "分数线");
        List<String> texts = AppHost.visibleTexts(tab);
        // 文科 first; the average's rank is its own, not the admission score's
        int row = texts.indexOf("经济学");
        assertEquals(Arrays.asList("经济学", "632", "(9280)", "592", "(15680)", "606", "(13440)"),
                texts.subList(row, row + 7));
        // The default subject lists no science major.
        assertFalse(texts.contains("计算机科学与技术"));

        // rb_like switches the subject. The list is laid out again and awaited, because the new
        // lines arrive asynchronously.
        tab.findViewById(R.id.rb_like).performClick();
        final RecyclerView rows = AppHost.layout(tab).findViewById(R.id.recycle_view);
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(rows)).contains("计算机科学与技术"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent major = shadowOf(school).getNextStartedActivity();
        assertEquals(MajorDetailActivity.class.getName(), major.getComponent().getClassName());
        // The row at adapter position 1 passes major id 1, school id s03 and the show-score flag
        // to the major page.
        assertEquals("1", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID));
        assertEquals("s03", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_SCHOOID));
        assertTrue(major.getBooleanExtra(MajorDetailActivity.INTENT_REQUEST_SORCESHOW, false));
    }

    /** From a batch's school list: the batch asks for its lines, the name reaches the major page. */
    @Test
    public void schoolListsBatchAndNameReachTheScoreTab() throws Exception {
        AppHost.backend();
        AppHost.login();
        // Here the school screen is launched straight from an intent carrying a school id, a batch
        // id and a name, as a batch's school list would send them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailsActivity.class);
        intent.putExtra("schoolID", "s11");
        intent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID, "2");
        intent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME, "广东工业大学");
        final SchoolDetailsActivity school = AppHost.launch(intent);
        // No tab is tapped here, so the wait is on page 0 directly.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(page(school, 0))).contains("工业设计"));

        RecyclerView rows = page(school, 0).findViewById(R.id.recycle_view);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent major = shadowOf(school).getNextStartedActivity();
        // The school name from the intent must be passed on to the major page.
        assertEquals("广东工业大学", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_SCHOONAME));
    }

    /** The major page opened from the score tab has a score tab of its own, per subject. */
    @Test
    public void majorPageFromTheScoreTabShowsItsLinesAtTheSchool() throws Exception {
        SchoolDetailsActivity school = openSchool("中山大学");
        View tab = tab(school, 0, "分数线");
        tab.findViewById(R.id.rb_like).performClick();
        final RecyclerView rows = AppHost.layout(tab).findViewById(R.id.recycle_view);
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(rows)).contains("计算机科学与技术"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        MajorDetailActivity major = AppHost.launch(shadowOf(school).getNextStartedActivity());
        ViewPager pager = major.findViewById(R.id.viewpager);
        // The major page has four pages; page 0 holds its score lines.
        assertEquals(4, pager.getAdapter().getCount());
        final View line = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        line.findViewById(R.id.rb_like).performClick();
        // After switching subject, the 2017 lines appear. The school name, two earlier years and
        // the batch label must be among them.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(line)).contains("2017年"));
        List<String> texts = AppHost.visibleTexts(line);
        assertTrue(texts.containsAll(Arrays.asList("中山大学", "2016年", "2015年", "本科第一批 理科")));
        // a science major has no 文科 lines there
        line.findViewById(R.id.rb_wenke).performClick();
        // Switching to the other subject must make the 2017 row disappear again.
        AppHost.waitUntil(() -> !AppHost.visibleTexts(AppHost.layout(line)).contains("2017年"));
    }

    @Test
    public void aRecycledScoreRowShowsANotRequiredSubjectInThePlainColour() {
        Context app = RuntimeEnvironment.getApplication();
        // Runs the adapter directly, with no backend or activity. The two lines differ only in
        // subject and in the required flag of their xuankaomajor JSON.
        lkfractionalLine required = new lkfractionalLine();
        required.setXuankaomajor("[{\"name\":\"物理\",\"score\":\"B\",\"required\":true}]");
        lkfractionalLine notRequired = new lkfractionalLine();
        notRequired.setXuankaomajor("[{\"name\":\"历史\",\"score\":\"B\",\"required\":false}]");
        SchoolFrationLineRecycleListAdapter adapter = new SchoolFrationLineRecycleListAdapter();
        adapter.setList(Arrays.asList(required, notRequired));
        adapter.setContext(app);
        // One holder is created and bound twice, as a RecyclerView would reuse a row. Binding the
        // not-required line after the required one must reset the colour, not keep the highlight.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), SchoolFrationLineRecycleListAdapter.TYPE_NORMAL);
        TextView subject = holder.itemView.findViewById(R.id.tv_title1);
        int plain = app.getResources().getColor(R.color.text_sub);
        adapter.onBindViewHolder(holder, 0);
        // A required subject is drawn in a colour other than text_sub.
        assertNotEquals(plain, subject.getCurrentTextColor());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("历史", subject.getText().toString());
        assertEquals(plain, subject.getCurrentTextColor());
    }

    @Test
    public void majorLinePageAsksAgainForTheCheckedSubjectType() throws Exception {
        AppHost.backend();
        MajorLineDetailActivity page = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MajorLineDetailActivity.class)
                .putExtra("INTENT_REQUEST_SCHOOID", "s03").putExtra("INTENT_REQUEST_MAJORID", "1"));
        final View root = page.getWindow().getDecorView();
        // The page is launched for school s03 and major 1. The 300 ms idle gives a first load time
        // to land before checking that no 2017 row is shown yet.
        AppHost.idleFor(300);
        assertFalse(AppHost.visibleTexts(AppHost.layout(root)).contains("2017年"));
        // Clicking rg_line_like asks again for its subject, after which the 2017 row and the
        // science batch label appear.
        page.findViewById(R.id.rg_line_like).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.layout(root)).contains("2017年"));
        assertTrue(AppHost.visibleTexts(root).contains("本科第一批 理科"));
    }

    @Test
    public void enrolmentPlanShowsThePlanPerSubject() throws Exception {
        SchoolDetailsActivity school = openSchool("中山大学");
        View tab = tab(school, 1, "招生计划");
        List<String> texts = AppHost.visibleTexts(tab);
        // The summary line gives the plan's year, province, total, batch and number of majors.
        assertTrue(texts.contains("中山大学2017年在广东计划招生294人（本科第一批），共14个专业方向。"));
        assertTrue(texts.contains("汉语言文学"));
        assertFalse(texts.contains("临床医学"));

        // Switching subject swaps the listed majors: the science one appears and the arts one goes
        // away.
        tab.findViewById(R.id.rb_like).performClick();
        texts = AppHost.visibleTexts(AppHost.layout(tab));
        assertTrue(texts.contains("临床医学"));
        assertFalse(texts.contains("汉语言文学"));
    }

    @Test
    public void introductionShowsTheSchoolAndItsCardsOpenTheSiteAndTheDialer() throws Exception {
        SchoolDetailsActivity school = openSchool("中山大学");
        View tab = tab(school, 2, "学校简介");
        List<String> texts = AppHost.visibleTexts(tab);
        // The figure cards and the address and postcode lines must all be visible.
        assertTrue(texts.containsAll(Arrays.asList("3970", "38", "27", "95%",
                "院校地址：广州市海珠区新港西路135号", "学校邮编：510275")));

        tab.findViewById(R.id.school_official_website).performClick();
        Intent web = shadowOf(school).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
        // The website card opens the in-app web screen with the backend's page for s03, and that
        // screen must be able to start.
        assertEquals(AppHost.backend().getUrl() + "/page/school/s03", web.getStringExtra("url"));
        assertTrue(AppHost.launch(web) instanceof SysetmWebActivity);

        tab.findViewById(R.id.dial).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dial card first asks for confirmation with the number. Tapping the ok text starts
        // ACTION_DIAL with a tel: URI for the same number.
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("确定要拨打012-81195664"));
        AppHost.clickText(dialog.getWindow().getDecorView(), school.getString(R.string.setting_ok));
        Intent dial = shadowOf(school).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:012-81195664", dial.getData().toString());
    }

    @Test
    public void campusPhotosOpenTheTappedPhoto() throws Exception {
        SchoolDetailsActivity school = openSchool("中山大学");
        View tab = tab(school, 3, "校园风光");
        RecyclerView photos = tab.findViewById(R.id.recycle_view);
        // Three photos are listed. Tapping position 1 opens PhotoDetailActivity with that photo's
        // URL on the backend.
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent photo = shadowOf(school).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(AppHost.backend().getUrl() + "/img/s03-library.png", photo.getStringExtra("INTENT_CODE_IMAGE_URL"));
        assertTrue(AppHost.launch(photo) instanceof PhotoDetailActivity);
    }

    /** Logs in, starts the app, opens the advanced school search and taps the row with the school's name. */
    private static SchoolDetailsActivity openSchool(String name) throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // Waits until the user's address info is stored before tapping the home page's school
        // search.
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sb_sraech_college).performClick();
        Activity search = AppHost.follow(main);
        final RecyclerView rows = search.findViewById(R.id.recycle_view);
        // The search rows must exist before the school is clicked by name, so the list is laid out
        // first.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        AppHost.clickText(AppHost.layout(rows), name);
        final SchoolDetailsActivity school = AppHost.follow(search);
        // The school screen counts as ready once its loading layout is no longer shown.
        AppHost.waitUntil(() -> !school.findViewById(R.id.loading_layout).isShown());
        return school;
    }

    /** Taps the tab with the given title and returns its page once the page has its answer. */
    private static View tab(final SchoolDetailsActivity school, final int index, String title) throws Exception {
        AppHost.clickText(school.findViewById(R.id.title_tab), title);
        // If a title and an index do not match, the test fails here, before any waiting.
        assertEquals(index, ((ViewPager) school.findViewById(R.id.consult_viewpager)).getCurrentItem());
        // A page with a recycle_view is ready once its adapter has items. A page without one
        // counts as ready once more than three texts are visible.
        AppHost.waitUntil(() -> {
            RecyclerView list = page(school, index).findViewById(R.id.recycle_view);
            return list != null ? list.getAdapter().getItemCount() > 0
                    : AppHost.visibleTexts(AppHost.layout(page(school, index))).size() > 3;
        });
        return AppHost.layout(page(school, index));
    }

    private static View page(SchoolDetailsActivity school, int index) {
        ViewPager pager = school.findViewById(R.id.consult_viewpager);
        // The fragment's view is read, so this relies on getItem returning the fragment already
        // shown and not a new, unattached one.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }
}
