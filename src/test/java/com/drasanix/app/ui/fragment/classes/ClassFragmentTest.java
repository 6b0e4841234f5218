/*
 * Tests MainActivity's lecture tab: the schedule and a lecture's detail, signing up through the
 * apply form, the video list and its category menu, and a video course with collecting and
 * following its expert. classTab starts the app, stores it in the main field and waits for a given
 * text; tests then pass main to AppHost.follow. videoPage builds on classTab by switching to the
 * second tab and reading the video list two child-fragment levels down. Both follow and the
 * collect test toggle a state and then toggle it back, so each ends as it began.
 */
package com.drasanix.app.ui.fragment.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.classes.ClassApplyActivity;
import com.drasanix.app.ui.activity.classes.ClassPlanDetailActivity;
import com.drasanix.app.ui.activity.classes.ClassVideoDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The lecture schedule, a lecture's detail, sign up for a lecture, lecture videos
 * by category, watch a video course, collect it and follow its expert.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    /**
     * Set by classTab; tests call classTab, directly or through videoPage, before using it.
     */
    private MainActivity main;

    /** Starts the app, waits out the splash and opens the lecture tab (讲堂安排 shown first). */
    private View classTab(final String waitFor) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        main.rg_main.check(R.id.rb_jiangtang);
        final View page = main.mJTFragment.getView();
        // waitFor should be a text that appears only once the list data has arrived.
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains(waitFor));
        return page;
    }

    private static void tapTab(View tabLayout, int position) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(position).performClick();
        // The idle lets the tab switch and any loading it starts run before the caller looks.
        AppHost.idleFor(100);
    }

    @Test
    public void lectureScheduleOpensALecturesDetail() throws Exception {
        AppHost.backend();
        View page = classTab("新高考志愿填报策略讲座");
        assertTrue(AppHost.visibleTexts(page).contains("专业选择与职业规划"));
        // Row 0 of the schedule opens ClassPlanDetailActivity.
        AppHost.row(page, R.id.recycle_view, 0).performClick();
        final ClassPlanDetailActivity detail = AppHost.follow(main);
        // The start time appearing shows that the detail data has loaded.
        AppHost.waitUntil(() -> AppHost.texts(detail).toString().contains("2017-06-25 14:00"));
        String shown = AppHost.texts(detail).toString();
        assertTrue(shown, shown.contains("新高考志愿填报策略讲座") && shown.contains("在线报名，现场签到入场（已报名"));
        // the expert's intro video plays its own address
        AppHost.row(detail.getWindow().getDecorView(), R.id.expert_breif_lv, 1).performClick();
        String player = AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(player, player.contains("/media/expert-e01-intro.mp4"));
    }

    @Test
    public void signingUpForALectureFromItsDetail() throws Exception {
        AppHost.backend();
        AppHost.login();
        View page = classTab("专业选择与职业规划");
        AppHost.row(page, R.id.recycle_view, 1).performClick();
        ClassPlanDetailActivity detail = AppHost.follow(main);
        detail.findViewById(R.id.apply_btn).performClick();
        final ClassApplyActivity apply = AppHost.follow(detail);
        ((EditText) apply.findViewById(R.id.name_edv)).setText("小明");
        ((EditText) apply.findViewById(R.id.school_edv)).setText("广州市第二中学");
        ((EditText) apply.findViewById(R.id.contact_edv)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.join_num_edv)).setText("2");
        apply.findViewById(R.id.commit_btn).performClick();
        // Committing with every text field filled but no subject class is refused with this toast.
        assertEquals("请选择科目类", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.classify).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Choosing list item 1 in the classify dialog sets the field to 文科.
        assertEquals("文科", ((TextView) apply.findViewById(R.id.classify)).getText().toString());
        apply.findViewById(R.id.commit_btn).performClick();
        // The form finishes itself after a successful sign-up, and only then is the toast checked.
        AppHost.waitUntil(apply::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    /** Switches the lecture tab to 讲堂视频 and returns the 志愿填报 video page once it has loaded. */
    private View videoPage(View page) throws Exception {
        tapTab(page.findViewById(R.id.fragment_sort), 1);
        // Child fragment 1 of the lecture fragment is the video tab, and its child fragment 0 is
        // the 志愿填报 category page.
        final View videos = main.mJTFragment.getChildFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments().get(0).getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(videos).contains("志愿填报第1讲"));
        return videos;
    }

    @Test
    public void videoCategoryMenuChangesTheList() throws Exception {
        AppHost.backend();
        View page = classTab("新高考志愿填报策略讲座");
        final View videos = videoPage(page);
        List<String> all = AppHost.visibleTexts(videos);
        // The first category's list holds its own videos (up to 第3讲) and none from 自主招生.
        assertTrue(all.toString(), all.contains("志愿填报第3讲") && !all.contains("自主招生第1讲"));
        // a second tap on 志愿填报 opens its sub-type menu
        View tabs = ((ViewGroup) page).findViewById(R.id.title_tab);
        tapTab(tabs, 0);
        // The menu is read from Robolectric's record of the latest PopupWindow shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        AppHost.tap(menu.getContentView(), "填报技巧");
        // the list reloads with 填报技巧's videos only
        AppHost.waitUntil(() -> AppHost.visibleTexts(videos).toString().equals("[志愿填报第2讲]"));
        // Choosing a sub-type must also dismiss the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void watchingAVideoCourseCollectingItAndFollowingItsExpert() throws Exception {
        AppHost.backend();
        AppHost.login();
        View videos = videoPage(classTab("新高考志愿填报策略讲座"));
        AppHost.row(videos, R.id.recycle_view, 0).performClick();
        final ClassVideoDetailActivity course = AppHost.follow(main);
        // The chapter line appearing shows the course data has loaded.
        AppHost.waitUntil(() -> AppHost.texts(course).toString().contains("第1讲:   第1节 概述"));
        String shown = AppHost.texts(course).toString();
        // The title must end with a line break, and chapter 1's video address must be shown with
        // the expert's name.
        assertTrue(shown, shown.contains("志愿填报第1讲\n") && shown.contains("/media/v01-1.mp4") && shown.contains("王立新"));
        // Chapter row 1 switches the player to /media/v01-2.mp4.
        AppHost.row(course.getWindow().getDecorView(), R.id.more_chapter_lv, 1).performClick();
        assertTrue(AppHost.texts(course).toString().contains("/media/v01-2.mp4"));
        // collect from the toolbar menu and take it back (the stand-in keeps state for the whole run)
        final int before = collectIcon(course);
        shadowOf(course).clickMenuItem(R.id.menu_collect);
        AppHost.waitUntil(() -> collectIcon(course) != before);
        shadowOf(course).clickMenuItem(R.id.menu_collect);
        AppHost.waitUntil(() -> collectIcon(course) == before);
        follow(course);
    }

    /**
     * getCreatedFromResId gives the resource id the icon was loaded from, so icon states compare
     * as ints.
     */
    private static int collectIcon(ClassVideoDetailActivity course) {
        return shadowOf(((Toolbar) course.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_collect).getIcon())
                .getCreatedFromResId();
    }

    /** Follows (or unfollows) the course's expert from the card, then takes it back. */
    private static void follow(ClassVideoDetailActivity course) throws Exception {
        final TextView follow = (TextView) course.findViewById(R.id.pay_attention);
        final String before = follow.getText().toString();
        // after is the opposite label: 关注 turns into 已关注, and any other text turns into 关注.
        final String after = before.equals("关注") ? "已关注" : "关注";
        follow.performClick();
        // Each wait covers the server round trip before the label changes.
        AppHost.waitUntil(() -> follow.getText().toString().equals(after));
        follow.performClick();
        AppHost.waitUntil(() -> follow.getText().toString().equals(before));
    }

    @Test
    public void aCourseOpenedWithOnlyItsVideoIdStillFollowsItsExpert() throws Exception {
        AppHost.backend();
        AppHost.login();
        // as My services opens a bought course: no expert id in the intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassVideoDetailActivity.class);
        // Only VIDEO_ID is set, so the expert behind the follow button must come from the loaded
        // course.
        intent.putExtra(ClassVideoDetailActivity.VIDEO_ID, "v05");
        final ClassVideoDetailActivity course = AppHost.launch(intent);
        // 李敏 appearing shows the course, with its expert, has loaded.
        AppHost.waitUntil(() -> AppHost.texts(course).toString().contains("李敏"));
        follow(course);
    }
}
