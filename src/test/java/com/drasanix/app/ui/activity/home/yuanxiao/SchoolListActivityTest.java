/*
 * Covers the school list that opens from the first batch on the school-first screen. The first
 * test reads one row's probability and risk and switches to the other order. It then follows a
 * school and checks that the wish slots belong to the default score, with the expected wish id
 * read from the backend API. The second test pages through the pull-up listener and narrows the
 * list with the type menu, then the area menu. openFirstBatch walks the home tab to the list; pick
 * and names drive the popup menus and read the result as a set.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The school list of a batch, with probability, risk, order, type and area filters, paging, follow and wish slots. */
@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {

    @Test
    public void schoolsOfTheBatchWithProbabilityFollowAndTheWishSlotsOfMyScore() throws Exception {
        MainActivity main = AchievementManageActivityTest.startAsNewUser("广东省", 1, 600);
        SchoolListActivity list = openFirstBatch(main);
        // Ten rows is the first page; the next test asserts exactly ten before it pages.
        RecyclerView rows = AchievementManageActivityTest.waitForRows(list, 10);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // In the default order the top row is the least likely school, so it carries the highest
        // risk label.
        assertEquals("1%", text(first, R.id.tv_gl));
        assertEquals("风险极大", text(first, R.id.tv_fx_title));
        assertEquals("北京大学", text(first, R.id.tv_school_name));
        assertEquals("985", text(first, R.id.tv_tag_1));
        // the other order puts the likeliest school first
        list.findViewById(R.id.lly_school_gl).performClick();
        // The resort reloads asynchronously, and a change of top name is the signal. If the top
        // school stayed the same, this wait would time out.
        AppHost.waitUntil(() -> !"北京大学".equals(text(AppHost.row(rows, 0), R.id.tv_school_name)));
        // The row is fetched again by position, because the holder read before the reload may have
        // been rebound.
        first = AppHost.row(rows, 0);
        assertEquals("风险极小", text(first, R.id.tv_fx_title));

        first.findViewById(R.id.tv_guanzhu).performClick();
        // The label flips only after the server accepts the follow. The row is read fresh each
        // poll for the same rebinding reason.
        AppHost.waitUntil(() -> "取消关注".equals(text(AppHost.row(rows, 0), R.id.tv_guanzhu)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // the wish slots are those of my default score
        first = AppHost.row(rows, 0);
        // With the box ticked but no slot chosen, the add button below only shows the prompt
        // toast.
        first.findViewById(R.id.cb_add_zhiyuan).performClick();
        first.findViewById(R.id.tv_add_zyb).performClick();
        assertEquals("请先选择志愿", ShadowToast.getTextOfLatestToast());
        ViewGroup slots = first.findViewById(R.id.lly_hit_school);
        // Six slots are expected, the first labelled as the first wish.
        assertEquals(6, slots.getChildCount());
        assertEquals("第一志愿", text(slots.getChildAt(0), R.id.tv));
        // Tapping a slot opens SchoolDetailActivity with the school title and batch id "1". It
        // also carries subject type 1, the subject given to startAsNewUser.
        slots.getChildAt(0).findViewById(R.id.tv).performClick();
        Intent slot = shadowOf(list).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), slot.getComponent().getClassName());
        assertEquals(text(first, R.id.tv_school_name), slot.getStringExtra(SchoolDetailActivity.SCHOOL_TITLE));
        assertEquals("1", slot.getStringExtra(SchoolDetailActivity.BatchUUID));
        assertEquals(1, slot.getIntExtra(SchoolListActivity.INTENT_REQUEST_CODE_SUBJECT_TYPE, 0));
        // The expected id is the first wish of the default score's list, fetched by that score's
        // uuid. This ties the slot to that score rather than to a fixed value.
        String myWish = AppHost.api("Wishes/getListByScoreId",
                "scoreUUID", UserDataUtil.getAchievementBean(list).getUuid()).getJSONArray("list").getJSONObject(0).getString("wishUUID");
        assertEquals(myWish, slot.getStringExtra(SchoolDetailActivity.WishUUID));
    }

    @Test
    public void theTypeAndAreaMenusNarrowTheListAndTheNextPageIsAppended() throws Exception {
        MainActivity main = AchievementManageActivityTest.startAsNewUser("广东省", 1, 600);
        // the area menu offers the provinces the home page loaded when the app started
        AppHost.waitUntil(() -> UserDataUtil.getHomeAddressPro(main) != null);
        SchoolListActivity list = openFirstBatch(main);
        RecyclerView rows = AchievementManageActivityTest.waitForRows(list, 10);
        assertEquals(10, rows.getAdapter().getItemCount());
        // A swipe cannot be simulated here, so the listener is read by reflection from the
        // layout's mListener field and called directly.
        SwipyRefreshLayout.OnRefreshListener refresh = (SwipyRefreshLayout.OnRefreshListener) AppHost.field(
                list.findViewById(R.id.swipe_container), "mListener");
        refresh.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // Eleven items means the second page was appended to the first ten rather than replacing
        // them.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        list.findViewById(R.id.lly_shool_type).performClick();
        // Position 1 of the type menu must read 理工类. The four matching schools are compared as a
        // set because the order is not checked.
        pick(list, "menuPopover", 1, "理工类");
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(new HashSet<>(Arrays.asList("清华大学", "华南理工大学", "东南大学", "华中科技大学")), names(rows));

        list.findViewById(R.id.lly_shool_address).performClick();
        // The area choice narrows the list already filtered by type, leaving one school.
        pick(list, "menuPopoverAddress", 1, "广东");
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(new HashSet<>(Arrays.asList("华南理工大学")), names(rows));
    }

    /** Ticks the menu's item at the position (checking its text) and saves, which closes the menu. */
    private static void pick(SchoolListActivity list, String menuField, int position, String text) throws Exception {
        // The menu is reached through reflection by field name. The click before pick must already
        // have shown it.
        PopupWindow menu = (PopupWindow) AppHost.field(list, menuField);
        assertTrue(menu.isShowing());
        RecyclerView items = menu.getContentView().findViewById(R.id.recycle_view);
        View item = AppHost.row(items, position);
        // The label is checked before the tick, so a reordered menu fails here instead of applying
        // a different filter.
        assertEquals(text, text(item, R.id.cb_menu));
        item.findViewById(R.id.cb_menu).performClick();
        menu.getContentView().findViewById(R.id.tv_save).performClick();
        // Saving both applies the choice and closes the popup.
        assertFalse(menu.isShowing());
    }

    /**
     * Each adapter position is read through AppHost.row. The set drops order and duplicates, so
     * the asserts compare membership only.
     */
    private static Set<String> names(RecyclerView rows) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(AppHost.row(rows, i), R.id.tv_school_name));
        }
        return names;
    }

    /** Home tab → school-first filling → 开始填报 on the first batch. */
    static SchoolListActivity openFirstBatch(MainActivity main) throws Exception {
        main.mHomeFragment.getView().findViewById(R.id.sb_first_yuanxiao).performClick();
        SchoolHomeActivity home = AppHost.follow(main);
        ListView batches = home.findViewById(R.id.lv_homelist);
        AppHost.waitUntil(() -> batches.getAdapter().getCount() == 4);
        // Adapter position 1 is the first batch, since row 0 holds the score header.
        batches.getAdapter().getView(1, null, batches).findViewById(R.id.tv_open_one).performClick();
        return AppHost.follow(home);
    }
}
