/*
 * Tests advanced school search, opened from 院校搜索. Filter menus are popup windows: ticked entries
 * are confirmed with tv_save, and the list then reloads from page one. A pull-up appends the next
 * page, taking the count from 10 to 13. A row can toggle following and opens SchoolDetailsActivity
 * with the school's id and name. open waits for the home page's province data before opening
 * search, because the area menu uses it.
 */
package com.drasanix.app.ui.activity.home.searchschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Advanced school search with filters, from the home tab's "院校搜索". */
@RunWith(RobolectricTestRunner.class)
public class SearchMainSchoolListActivityTest {

    @Test
    public void filterByTypeShowsOnlyThatTypeAndRowOpensTheSchool() throws Exception {
        final SearchMainSchoolListActivity search = open();
        // The first page holds ten schools.
        assertEquals(10, rows(search).getAdapter().getItemCount());

        // Only 华南师范大学 is expected for 师范类.
        filter(search, R.id.lly_shool_type, "师范类");
        AppHost.waitUntil(() -> rows(search).getAdapter().getItemCount() == 1);
        // The rows are laid out first so that their child views exist when the texts are read.
        AppHost.laidOut(rows(search));
        assertTrue(AppHost.visibleTexts(rows(search)).contains("华南师范大学"));

        // follow, then unfollow, from the row
        rows(search).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention).performClick();
        // Once followed, the button reads 取消关注; after unfollowing it returns to +关注.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.laidOut(rows(search))).contains("取消关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        rows(search).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.laidOut(rows(search))).contains("+关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());

        // Clicking the row itself, not its button, opens the school page.
        rows(search).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s13", next.getStringExtra("schoolID"));
        assertEquals("华南师范大学", next.getStringExtra(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME));
    }

    @Test
    public void pullUpAppendsTheNextPageAndAFilterStartsAgainAtPageOne() throws Exception {
        final SearchMainSchoolListActivity search = open();
        // The refresh listener is a private field of SwipyRefreshLayout, so reflection fetches it
        // and calls it with BOTTOM to act as a pull-up without a touch gesture.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(search.findViewById(R.id.swipe_container)))
                .onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // Ten rows from page one plus three from page two make 13.
        AppHost.waitUntil(() -> rows(search).getAdapter().getItemCount() == 13);

        filter(search, R.id.lly_school_number, "985工程");
        // The filter restarts at page one, so the count is back to ten and 广东工业大学 is not among the
        // visible rows.
        AppHost.waitUntil(() -> rows(search).getAdapter().getItemCount() == 10);
        AppHost.laidOut(rows(search));
        assertFalse(AppHost.visibleTexts(rows(search)).contains("广东工业大学"));

        // the area menu holds the provinces the home page loaded when the app started
        filter(search, R.id.lly_shool_address, "广东");
        // Two schools, 中山大学 and 华南理工大学, are expected after the 广东 tick.
        AppHost.waitUntil(() -> rows(search).getAdapter().getItemCount() == 2);
        assertTrue(AppHost.visibleTexts(AppHost.laidOut(rows(search))).containsAll(Arrays.asList("中山大学", "华南理工大学")));
    }

    /** Opens a filter menu, ticks one entry and confirms. */
    private static void filter(SearchMainSchoolListActivity search, int menuId, String label) {
        search.findViewById(menuId).performClick();
        // The popup returned is the menu that the click just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) menu.getContentView().findViewById(R.id.recycle_view);
        AppHost.laidOut(items);
        // Only rows attached as children are scanned, so the label must be among the laid-out
        // entries; every row with a matching text gets ticked.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppHost.visibleTexts(items.getChildAt(i)).contains(label)) {
                items.getChildAt(i).findViewById(R.id.cb_menu).performClick();
            }
        }
        // tv_save confirms the ticks and closes the menu action.
        menu.getContentView().findViewById(R.id.tv_save).performClick();
    }

    private static SearchMainSchoolListActivity open() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // Both home-page province lists must be stored before search opens, since the area menu
        // draws on them.
        AppHost.waitUntil(() -> UserDataUtil.getHomePagePro(main) != null && UserDataUtil.getHomeAddressPro(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sb_sraech_college).performClick();
        final SearchMainSchoolListActivity search = AppHost.follow(main);
        // Returns once the first page has rows.
        AppHost.waitUntil(() -> rows(search).getAdapter().getItemCount() > 0);
        return search;
    }

    private static RecyclerView rows(SearchMainSchoolListActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycle_view);
    }
}
