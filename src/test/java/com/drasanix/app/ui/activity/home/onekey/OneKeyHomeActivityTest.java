/*
 * Tests the one-key home screen with a score made for the test. useNewScore adds a 600 理科 score in
 * 广东 through the API and puts it in use through the score manager the screen opens. A pause/resume
 * of the screen then lets it pick up that score. Each ring starts WillingChartActivity with a rate
 * extra, and the chart lists the school that putSchoolIntoFirstWish placed into the first wish.
 * The screen is built through an ActivityController, not followed, so the tests can drive its
 * lifecycle.
 */
package com.drasanix.app.ui.activity.home.onekey;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.utils.UserDataUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The one-key overview for the score in use, and the wish chart of that score. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyHomeActivityTest {

    @Test
    public void ringsForTheScoreInUseOpenTheirRate() throws Exception {
        ActivityController<OneKeyHomeActivity> screen = openOneKey();
        OneKeyHomeActivity home = screen.get();
        // With no score in use yet, the explanation text is empty.
        assertEquals("", text(home, R.id.function_explain));
        useNewScore(home, R.id.tv_school_manager_cj, 600);
        // The pause/resume cycle is what lets the screen show the score now in use before the
        // checks below.
        screen.pause().resume();
        assertEquals("我的成绩: 600分", text(home, R.id.tv_score).trim());
        assertEquals("理科", text(home, R.id.subject));
        AppHost.waitUntil(() -> text(home, R.id.function_explain).startsWith("适合度表示在你的成绩下"));

        // the stand-in's shares for 600 理科 in 广东: its own schools, 北上广, coastal, all
        int[] labels = {R.id.local_city, R.id.first_city, R.id.frage_city, R.id.country};
        int[] rates = new int[4];
        for (int i = 0; i < 4; i++) {
            home.findViewById(labels[i]).performClick();
            // Each getNextStartedActivity call takes one started intent, so each click's rate is
            // read in turn; -1 marks a missing extra.
            rates[i] = shadowOf(home).getNextStartedActivity().getIntExtra(WillingChartActivity.PROPERTYRATE, -1);
        }
        // These are the four rates in the order of labels.
        assertArrayEquals(new int[]{100, 71, 75, 69}, rates);
        home.findViewById(R.id.country).performClick();
        // Clicking country again starts the chart itself, which shows the passed 69 as 69%.
        WillingChartActivity chart = AppHost.follow(home);
        assertEquals("69%", text(chart, R.id.property_percent));
    }

    /** The chart shows the wish table of the score in use. */
    @Test
    public void wishChartShowsTheWishesOfTheScoreInUse() throws Exception {
        ActivityController<OneKeyHomeActivity> screen = openOneKey();
        OneKeyHomeActivity home = screen.get();
        // The returned bean supplies the score uuid that the wish table is looked up by.
        AchievementBean score = useNewScore(home, R.id.tv_school_manager_cj, 600);
        screen.pause().resume();
        // s03 goes into the first wish before the chart opens, so the chart's load already sees
        // it.
        putSchoolIntoFirstWish(home, score.getScore_uuid(), "s03");

        home.findViewById(R.id.local_city).performClick();
        WillingChartActivity chart = AppHost.follow(home);
        View root = chart.getWindow().getDecorView();
        // 中山大学 is the name shown for s03.
        AppHost.waitUntil(() -> AppHost.visibleTexts(root).contains("中山大学"));
        List<String> texts = AppHost.visibleTexts(root);
        // Among the texts, 服从 follows from the isObey flag set when the school was added.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("第一志愿", "10558", "服从", "99%")));

        // Clicking the row layout opens the school page with s03 under SCHOOL_KEY.
        chart.findViewById(R.id.layout).performClick();
        Intent school = shadowOf(chart).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("s03", school.getStringExtra(SchoolDetailsActivity.SCHOOL_KEY));
    }

    private static ActivityController<OneKeyHomeActivity> openOneKey() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // Waits for the stored address info before using the home tab, as the other screen openers
        // do.
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sb_first_one).performClick();
        // The intent that main started is built into a controller-made activity, so the test owns
        // its lifecycle.
        return Robolectric.buildActivity(OneKeyHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Puts the school into the first wish of the score's table, as the wish-slot screen does. */
    private static void putSchoolIntoFirstWish(Activity screen, String scoreUuid, String school) throws Exception {
        // Only the first wish of the score's list is used; its wishUUID addresses the slot for the
        // school.
        String wish = AppHost.api("Wishes/getListByScoreId", "scoreUUID", scoreUuid).getJSONArray("list").getJSONObject(0).getString("wishUUID");
        // isObey true is what later shows as 服从 on the chart.
        AppHost.api("Wishes/addWishesSchool", "uuid", wish, "school_uuid", school, "userUUID", UserDataUtil.getUser(screen).getUuid(), "isObey", true);
    }

    /**
     * Adds a 理科 score record in 广东 for the logged-in user (as the create screen would) and puts it
     * in use through the score manager that the screen opens with the entry view.
     */
    public static AchievementBean useNewScore(Activity screen, int entry, int score) throws Exception {
        // nanoTime makes the title unique, so the row matched below belongs to this call even when
        // earlier records exist.
        final String title = "测试成绩" + System.nanoTime();
        AppHost.api("Score/addUserScore", "userUUID", UserDataUtil.getUser(screen).getUuid(), "title", title,
                "score", score, "subjectType", 1, "provinceUUID", "0002");

        screen.findViewById(entry).performClick();
        final AchievementManageActivity manage = AppHost.follow(screen);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycle_view);
        // Rows are matched by the title wrapped in angle brackets.
        AppHost.waitUntil(() -> AppHost.row(list, "<" + title + ">") != null);
        // with no score in use the manager takes the newest (this one) by itself
        if (UserDataUtil.getAchievementBean(manage) == null || !title.equals(UserDataUtil.getAchievementBean(manage).getTitle())) {
            AppHost.row(list, "<" + title + ">").findViewById(R.id.to_use).performClick();
        }
        // The switch completes later, so the test waits until the stored bean carries this title.
        AppHost.waitUntil(() -> UserDataUtil.getAchievementBean(manage) != null
                && title.equals(UserDataUtil.getAchievementBean(manage).getTitle()));
        manage.finish();
        // The bean is read back through the finished manager's context.
        return UserDataUtil.getAchievementBean(manage);
    }
}
