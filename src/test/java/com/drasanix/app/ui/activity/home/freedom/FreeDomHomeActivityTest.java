/*
 * Drives free filling end to end for a new user with a 600 理科 score in 广东省. The user opens the
 * free-filling home, answers the school picker with 中山大学, then opens the school list of the second
 * batch. Rows fill in after the screens load, so each check first waits in AppHost.waitUntil for
 * the expected adapter count.
 */
package com.drasanix.app.ui.activity.home.freedom;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivityTest;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Free filling, the batches and the schools of the second batch. */
@RunWith(RobolectricTestRunner.class)
public class FreeDomHomeActivityTest {

    @Test
    public void theSecondBatchListsItsSchoolsForMyScore() throws Exception {
        // The arguments are province, subject type 1 and score 600, and the header row later reads
        // them back as 600分 理科.
        MainActivity main = AchievementManageActivityTest.startAsNewUser("广东省", 1, 600);
        main.mHomeFragment.getView().findViewById(R.id.sb_first_my).performClick();
        FreeDomHomeActivity home = AppHost.follow(main);
        ListView batches = home.findViewById(R.id.lv_homelist);
        // Four rows are expected: the score header at position 0 and the batch rows after it, with
        // the second batch at position 2.
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4);
        assertEquals("我的成绩:600分   理科", text(batches.getAdapter().getView(0, null, batches), R.id.tv_achievement));

        home.findViewById(R.id.tv_get_school).performClick();
        // The picker is started for a result, so its request intent is taken here and handed back
        // to receiveResult to route the answer to the home screen.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SearchSchoolActivity.class.getName(), search.getComponent().getClassName());
        SearchSchoolBean picked = new SearchSchoolBean();
        picked.setSchoolTitle("中山大学");
        // The picked bean travels under INTENT_REQUEST_CODE_SEARCH_SCHOOL, and its title 中山大学 must
        // then show on the home list.
        shadowOf(home).receiveResult(search, 500, new Intent().putExtra("INTENT_REQUEST_CODE_SEARCH_SCHOOL", picked));
        assertEquals("中山大学", text(home.findViewById(R.id.lv_homelist), R.id.tv_get_school));

        // A null convertView makes the adapter build a fresh row for position 2, and that row's
        // open button starts the school list.
        batches.getAdapter().getView(2, null, batches).findViewById(R.id.tv_open_two).performClick();
        SchoolListActivity list = AppHost.follow(home);
        assertTrue(list.findViewById(R.id.llyt_top_search_bar).isShown());
        // Exactly one school is expected for this score: 广东工业大学, with its rate shown as 99%.
        RecyclerView rows = AchievementManageActivityTest.waitForRows(list, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("广东工业大学", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_school_name));
        assertEquals("99%", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_gl));
    }
}
