/*
 * Exercises major-first filling for a new user registered in 江苏省 with 600 理科. The batch list must
 * show that province's batches. A major returned from ChooseMajorActivity must appear on the list,
 * and the batches then load again. The second batch must open SchoolListActivity titled 专业优先,
 * listing only the school that offers the picked major.
 */
package com.drasanix.app.ui.activity.home.major;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivityTest;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Major-first filling in the student's own province, the schools of a batch offering the picked major. */
@RunWith(RobolectricTestRunner.class)
public class MajorHomeActivityTest {

    @Test
    public void aJiangsuStudentSeesJiangsuBatchesAndTheSecondBatchSchoolsOfThePickedMajor() throws Exception {
        MainActivity main = AchievementManageActivityTest.startAsNewUser("江苏省", 1, 600);
        main.mHomeFragment.getView().findViewById(R.id.sb_first_zhuanye).performClick();
        MajorHomeActivity home = AppHost.follow(main);
        ListView batches = home.findViewById(R.id.lv_homelist);
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4);
        // This header shows the score without the 我的成绩 prefix that the free-filling home uses.
        assertEquals("600分   理科", text(batches.getAdapter().getView(0, null, batches), R.id.tv_achievement));
        // Position 1 is the first batch, with its control line in the title.
        assertEquals("本科第一批（2017年控制线523分）", text(batches.getAdapter().getView(1, null, batches), R.id.tv_title));

        home.findViewById(R.id.choose_major).performClick();
        Intent choose = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picker is asked for type 3, read with a default of 0 so that a missing extra fails
        // the check.
        assertEquals(3, choose.getIntExtra(ChooseMajorActivity.INTENT_REQUEST_CODE_TYPE, 0));
        // The reply carries the id and the title under the plain key strings that the home screen
        // reads.
        shadowOf(home).receiveResult(choose, 400, new Intent()
                .putExtra("INTENT_REQUEST_MAJORID", "7").putExtra("INTENT_REQUEST_MAJORTITLE", "工业设计"));
        assertEquals("工业设计", text(home.findViewById(R.id.lv_homelist), R.id.major_txt));
        // the batches are asked again for the picked major
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4);

        // A fresh view of the second-batch row is built with a null convertView, and its open
        // button starts the school list.
        batches.getAdapter().getView(2, null, batches).findViewById(R.id.tv_open_two).performClick();
        SchoolListActivity list = AppHost.follow(home);
        assertEquals("专业优先", text(list.getWindow().getDecorView(), R.id.tv_pagetitle));
        RecyclerView rows = AchievementManageActivityTest.waitForRows(list, 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("广东工业大学", text(row, R.id.tv_school_name));
        // The row's first tag shows the major picked above.
        assertEquals("工业设计", text(row, R.id.tv_tag_1));
    }
}
