/*
 * Checks the school-first screen against the user's scores. A new user with a 600 science score
 * opens it from the home tab and gets four rows: row 0 shows the score and the later rows show
 * batches with their control lines. The test then adds a 520 score, picks it in the score manager,
 * and hands the result back, and the rows reload for it. The AchievementManageActivityTest helpers
 * create the user and the scores. AppHost follows started activities and polls until the
 * asynchronous loads land.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** School-first filling, the batches for my score, and another score picked in the score manager. */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeActivityTest {

    @Test
    public void batchesWithTheControlLinesOfMyScoreAndOfTheScorePickedNext() throws Exception {
        MainActivity main = AchievementManageActivityTest.startAsNewUser("广东省", 1, 600);
        AchievementManageActivityTest.addScore(2, 520);
        main.mHomeFragment.getView().findViewById(R.id.sb_first_yuanxiao).performClick();
        SchoolHomeActivity home = AppHost.follow(main);
        ListView batches = home.findViewById(R.id.lv_homelist);
        // The adapter fills asynchronously, so getView below would read an empty or stale list
        // without this poll.
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4);
        assertEquals("600分   理科", text(batches.getAdapter().getView(0, null, batches), R.id.tv_achievement));
        assertEquals("本科第一批（2017年控制线487分）", text(batches.getAdapter().getView(1, null, batches), R.id.tv_title));

        home.findViewById(R.id.tv_school_manager_cj).performClick();
        // The manager is started for a result, so the test launches the pending intent itself and
        // later passes the manager's result back with returnResult.
        Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        AchievementManageActivity manage = AppHost.launch(started);
        RecyclerView scores = AchievementManageActivityTest.waitForRows(manage, 2);
        // The header asserted at the end reads 520, which shows that position 0 here is the added
        // score.
        scores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.to_use).performClick();
        AppHost.waitUntil(() -> shadowOf(manage).getResultIntent() != null);
        AchievementManageActivityTest.returnResult(home, manage);
        // The count alone is not enough, because the old rows already number four. A title holding
        // 504 marks the reload for the new score.
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4
                && text(batches.getAdapter().getView(1, null, batches), R.id.tv_title).contains("504"));
        assertEquals("520分文科", text(batches.getAdapter().getView(0, null, batches), R.id.tv_achievement));
        assertEquals("本科第二批（2017年控制线432分）", text(batches.getAdapter().getView(2, null, batches), R.id.tv_title));
    }
}
