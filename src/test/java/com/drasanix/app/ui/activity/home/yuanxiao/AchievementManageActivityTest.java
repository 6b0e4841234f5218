/*
 * Robolectric tests for the score manager and the score-creation form, plus static helpers that
 * the school tests reuse. startAsNewUser registers and logs in a new user and looks up the
 * province's uuid. It can also add a score and open the manager so that score becomes the default,
 * then starts MainActivity located through a system property. The static userId and provinceId it
 * sets are read by addScore, so addScore works only after startAsNewUser has run in the same JVM.
 * openManager, openCreate, shownForm, returnResult and waitForRows move between screens and pass
 * each started screen's result back through receiveResult.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Manage my scores and set the default, create a score by the province's rules, view and delete it. */
@RunWith(RobolectricTestRunner.class)
public class AchievementManageActivityTest {

    @Test
    public void myScoresListAndTheTappedOneBecomesTheDefaultAndIsReturned() throws Exception {
        // subjectType 1 with 600 is added before start and becomes the default; the 520 record
        // added next is not the default.
        MainActivity main = startAsNewUser("广东省", 1, 600);
        addScore(2, 520);
        AchievementManageActivity manage = openManager(main);
        RecyclerView list = waitForRows(manage, 2);
        assertEquals("600", UserDataUtil.getAchievementBean(manage).getScore() + "");
        // newest first: the 520 record offers 设为默认, the 600 one is in use
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // subjectType 2 is shown as 文科, and rows list the newest record first.
        assertEquals("文科 520", text(row, R.id.grade));
        assertTrue(row.findViewById(R.id.to_use).isShown());
        row.findViewById(R.id.to_use).performClick();
        // Tapping 设为默认 updates the cached default asynchronously, so the test polls until it reads
        // 520.
        AppHost.waitUntil(() -> UserDataUtil.getAchievementBean(manage).getScore() == 520);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.in_use).isShown());
        // the screens that open the manager for a score read it back from the result
        assertEquals(200, shadowOf(manage).getResultCode());
        Intent result = shadowOf(manage).getResultIntent();
        assertEquals("520", result.getStringExtra(AchievementManageActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER));
        assertEquals("文科", result.getStringExtra(AchievementManageActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_NAME));
        assertEquals(UserDataUtil.getAchievementBean(manage).getUuid(),
                result.getStringExtra(AchievementManageActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_UUID));
    }

    @Test
    public void aFirstScoreIsCreatedInTheArtsScienceFormAndBecomesTheDefault() throws Exception {
        // A score of 0 skips addScore, so the user starts with no records and no default.
        MainActivity main = startAsNewUser("广东省", 0, 0);
        AchievementManageActivity manage = openManager(main);
        CreateAchievementActivity create = openCreate(manage);
        View form = shownForm(create);
        // The 广东省 form has no spinner_subject_one, unlike the 江苏省 form in the next test.
        assertTrue(form.findViewById(R.id.spinner_subject_one) == null);
        form.findViewById(R.id.submit_btn).performClick();
        // A missing total score is refused before anything is sent.
        assertEquals("请输入总分数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.sum_score)).setText("600");
        ((EditText) form.findViewById(R.id.title_name)).setText("高考");
        // Choosing science makes the saved record read 理科 in the manager's row.
        form.findViewById(R.id.science).performClick();
        form.findViewById(R.id.submit_btn).performClick();
        AppHost.waitUntil(create::isFinishing);
        assertEquals("创建成绩成功!", ShadowToast.getTextOfLatestToast());
        // The manager started the form for a result, and that result is handed back to it before
        // waiting for the new row.
        returnResult(manage, create);
        RecyclerView list = waitForRows(manage, 1);
        // with no default yet the first record is made the default, at the stand-in and in the cache
        AppHost.waitUntil(() -> UserDataUtil.getAchievementBean(manage) != null);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.in_use).isShown());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("<高考>", text(row, R.id.content_title));
        assertEquals("理科 600", text(row, R.id.grade));
        assertEquals("本科第一批", text(row, R.id.batch));
        assertEquals(600, UserDataUtil.getAchievementBean(manage).getScore());
    }

    @Test
    public void inJiangsuTheChosenAndTheFixedSubjectAreSavedThenViewedAndDeleted() throws Exception {
        MainActivity main = startAsNewUser("江苏省", 0, 0);
        AchievementManageActivity manage = openManager(main);
        CreateAchievementActivity create = openCreate(manage);
        View form = shownForm(create);
        form.findViewById(R.id.science).performClick();
        // For 江苏省 science, 物理 is shown as the fixed subject and 化学 is preselected as the first
        // elective.
        assertEquals("物理", text(form, R.id.jiangsu_defalt_subject));
        assertEquals("化学", text(form, R.id.spinner_subject_one));
        ((EditText) form.findViewById(R.id.sum_score)).setText("580");
        form.findViewById(R.id.submit_btn).performClick();
        AppHost.waitUntil(create::isFinishing);
        returnResult(manage, create);
        RecyclerView list = waitForRows(manage, 1);
        // the list is fetched again once the first record is the default: click the row after that
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.in_use).isShown());

        // Tapping a row opens the detail screen, which shows the subject type, total, both
        // subjects and the grade A+.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GradeDetailActivity detail = AppHost.follow(manage);
        List<String> texts = AppHost.visibleTexts(detail.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("理科", "580", "化学", "物理", "A+")));
        detail.findViewById(R.id.delete).performClick();
        AppHost.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the only record, which was the default, clears the cached default.
        assertNull(UserDataUtil.getAchievementBean(detail));
        returnResult(manage, detail);
        // Only after the detail's result is handed back does the manager's list become empty.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void inBeijingThreeElectiveSubjectsAreAsked() throws Exception {
        MainActivity main = startAsNewUser("北京市", 0, 0);
        CreateAchievementActivity create = openCreate(openManager(main));
        View form = shownForm(create);
        // Beijing's form shows the descript text and three elective spinners, the third preset to
        // 物理 with grade A+.
        assertTrue(create.findViewById(R.id.descript).isShown());
        assertEquals("物理", text(form, R.id.spinner_subject_three));
        assertEquals("A+", text(form, R.id.spinner_grade_three));
    }

    // ------------------------------------------------------------------ shared with the other jobs' tests

    private static String userId;
    /**
     * Set by startAsNewUser and read by addScore, so both belong to the most recently started
     * user.
     */
    private static String provinceId;

    /**
     * A new user, registered at the stand-in and logged in through the login screen. With a score
     * above 0 the user also gets that score (added at the stand-in) made the default in the score
     * manager. Then the app starts, located in the given province.
     */
    public static MainActivity startAsNewUser(String province, int subjectType, int score) throws Exception {
        // The backend and a new user are set up for each call, which keeps one test's scores apart
        // from another's.
        AppHost.backend();
        userId = AppHost.loginAs(AppHost.freshPhone("13100")).getUuid();
        // The province is found by name, and its uuid is kept for every addScore call.
        provinceId = AppHost.api("province/getOneByLikeName", "likeName", province).getString("uuid");
        if (score > 0) {
            addScore(subjectType, score);
            // The manager is launched only to turn the added score into the default, and the poll
            // waits until it has cached one.
            final Activity manage = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AchievementManageActivity.class));
            AppHost.waitUntil(() -> UserDataUtil.getAchievementBean(manage) != null);
        }
        // The province property is read while MainActivity sets up; finally clears it even when
        // setup or waiting throws, so later tests do not inherit it.
        System.setProperty("location.province", province);
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppHost.idleFor(3000);
            AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
            return main;
        } finally {
            System.clearProperty("location.province");
        }
    }

    /** Adds a score record for the user of startAsNewUser, in its province, at the stand-in. */
    public static String addScore(int subjectType, int score) throws Exception {
        // The api arguments are key and value pairs in turn, and the new record's uuid is
        // returned.
        return AppHost.api("Score/addUserScore", "userUUID", userId, "provinceUUID", provinceId,
                "subjectType", subjectType, "score", score).getString("uuid");
    }

    /** Hands what the screen started last back to it with the result it set. */
    public static void returnResult(Activity to, Activity from) {
        // getNextStartedActivityForResult removes the entry, so each call pairs with one screen
        // started for a result.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Lays the list out and waits until it holds the rows. */
    public static RecyclerView waitForRows(Activity activity, final int rows) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_view);
        // Using at least the given count lets a list with extra rows pass too.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() >= rows);
        // Positions that are not laid out have no view holder, which is why callers receive the
        // list only after layout.
        return AppHost.laidOut(list);
    }

    private static AchievementManageActivity openManager(MainActivity main) throws Exception {
        // Switching to the user tab makes mMyFragment's view, with the score entry, available.
        main.rg_main.check(R.id.rb_user);
        AppHost.idleFor(100);
        main.mMyFragment.getView().findViewById(R.id.tv_score).performClick();
        AchievementManageActivity manage = AppHost.follow(main);
        AppHost.waitUntil(() -> manage.findViewById(R.id.rl_content).isShown());
        return manage;
    }

    private static CreateAchievementActivity openCreate(AchievementManageActivity manage) throws Exception {
        manage.findViewById(R.id.create_new).performClick();
        // peekNextStartedActivityForResult leaves the entry queued so that returnResult can
        // consume it later.
        Intent started = shadowOf(manage).peekNextStartedActivityForResult().intent;
        return AppHost.launch(started);
    }

    /** Waits for the province's course rules, then returns the entry form they show. */
    private static View shownForm(CreateAchievementActivity create) throws Exception {
        // mCoursesPo is polled through reflection because the form fragments are chosen only after
        // the province's course rules arrive.
        AppHost.waitUntil(() -> AppHost.field(create, "mCoursesPo") != null);
        for (Fragment fragment : create.getSupportFragmentManager().getFragments()) {
            // Only the fragment whose view is shown is the form for this province; null is
            // returned when none is shown.
            if (fragment.getView().isShown()) {
                return fragment.getView();
            }
        }
        return null;
    }
}
