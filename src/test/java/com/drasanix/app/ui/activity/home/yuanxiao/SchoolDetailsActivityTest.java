/*
 * A Robolectric test opens the school page from the first row of the first-batch list and checks
 * what the page shows and passes on. It checks the extras the list sends, the title, the tag
 * texts, and that the banner has one page per image in the backend's list for s01. It also checks
 * the four tabs' arguments and that the follow button switches between +关注 and 已关注.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.drasanix.app.AppHost;
import com.drasanix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The school page opened from the school list: title, tags, banner, follow, and what its tabs are given. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailsActivityTest {

    @Test
    public void theSchoolPageShowsTheSchoolAndIsFollowedAndUnfollowed() throws Exception {
        SchoolListActivity list = SchoolListActivityTest.openFirstBatch(
                AchievementManageActivityTest.startAsNewUser("广东省", 1, 600));
        AchievementManageActivityTest.waitForRows(list, 10).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(list).peekNextStartedActivity();
        // The first-batch list sends its batch id as "1", together with the school's name.
        assertEquals("1", started.getStringExtra(SchoolListActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID));
        assertEquals("北京大学", started.getStringExtra(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME));
        SchoolDetailsActivity school = AppHost.follow(list);
        // The title is searched for from the decor view, which covers the whole window rather than
        // only the content view.
        AppHost.waitUntil(() -> "北京大学".equals(text(school.getWindow().getDecorView(), R.id.tv_pagetitle)));
        ViewGroup tags = school.findViewById(R.id.school_tag_layout);
        assertEquals("[985, 211, 双一流, 研究生院]", AppHost.visibleTexts(tags).toString());
        ViewPager banner = (ViewPager) ((ViewGroup) school.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner's page count must equal the size of the image list the backend returns for
        // school s01.
        assertEquals(AppHost.api("School/schoolImagesList", "schooId", "s01").getJSONArray("list").size(),
                banner.getAdapter().getCount());
        // the tabs get the batch and the school name each under its own key
        ViewPager tabs = school.findViewById(R.id.consult_viewpager);
        assertEquals(4, tabs.getAdapter().getCount());
        // The first tab fragment receives the batch id and school name under the same keys the
        // list used.
        android.os.Bundle args = school.getSupportFragmentManager().getFragments().get(0).getArguments();
        assertEquals("1", args.getString(SchoolListActivity.INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID));
        assertEquals("北京大学", args.getString(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME));

        assertEquals("+关注", text(school.getWindow().getDecorView(), R.id.tv_attention));
        school.findViewById(R.id.tv_attention).performClick();
        // Following is asynchronous, so the label is polled for in each direction.
        AppHost.waitUntil(() -> "已关注".equals(text(school.getWindow().getDecorView(), R.id.tv_attention)));
        school.findViewById(R.id.tv_attention).performClick();
        AppHost.waitUntil(() -> "+关注".equals(text(school.getWindow().getDecorView(), R.id.tv_attention)));
    }
}
