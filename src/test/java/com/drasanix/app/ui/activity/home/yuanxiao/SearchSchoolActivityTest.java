/*
 * Checks the school search opened from the admission-chance test's school field. openChanceTest
 * logs in, starts the app, waits for the located address and opens the chance test. openSearch
 * taps the school field and launches the search once the hot schools show. The first test checks
 * the hot schools, the empty-input prompt and a name search, then returns the picked school's name
 * to the chance test. The second test checks that a finished search leaves a history row, and that
 * tapping it searches again instead of picking.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.chances.ChancesTestActivity;
import com.drasanix.app.utils.UserDataUtil;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Find and pick a school by name, from the admission-chance test's "选择大学". */
@RunWith(RobolectricTestRunner.class)
public class SearchSchoolActivityTest {

    @Test
    public void hotSchoolsOfTheProvinceAndAPickedResultGoBackToTheChanceTest() throws Exception {
        ChancesTestActivity chances = openChanceTest();
        final SearchSchoolActivity search = openSearch(chances);
        // the located province is 广东: its schools are the hot ones
        assertEquals(new HashSet<>(Arrays.asList("中山大学", "华南理工大学", "广东工业大学", "深圳职业技术学院", "华南师范大学")),
                new HashSet<>(AppHost.visibleTexts(search.findViewById(R.id.lly_hit_school))));

        // Enter on an empty box gives only the prompt toast and starts no search.
        enter(search, "");
        assertEquals("请输入院校名称", ShadowToast.getTextOfLatestToast());

        enter(search, "华南");
        final ListView rows = search.findViewById(R.id.lv_homelist);
        // The hot section hides once results arrive, which marks the search as done.
        AppHost.waitUntil(() -> !search.findViewById(R.id.hot_layout).isShown());
        assertEquals(Arrays.asList("华南理工大学", "华南师范大学"), AppHost.texts(rows, R.id.tv_record));
        // Position 1 is the second result. A result click finishes the screen with the pick.
        rows.performItemClick(null, 1, 1);
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        // The result code is the activity's own constant, which the chance test receives below.
        assertEquals(SearchSchoolActivity.INTENT_REQUEST_CODE_SEARCH_SCHOOL_CODE, shadowOf(search).getResultCode());
        // The intent peeked in openSearch is still queued, so getNextStartedActivity returns it
        // here to pair with the result and request code 500.
        shadowOf(chances).receiveResult(shadowOf(chances).getNextStartedActivity(), 500, result);
        assertEquals("华南师范大学", ((TextView) chances.findViewById(R.id.tv_get_school)).getText().toString());
    }

    @Test
    public void aHistoryRowShownAfterASearchSearchesAgain() throws Exception {
        ChancesTestActivity chances = openChanceTest();
        final SearchSchoolActivity first = openSearch(chances);
        enter(first, "中山");
        AppHost.waitUntil(() -> !first.findViewById(R.id.hot_layout).isShown());
        // Closing after the search leaves its query stored for the next search screen.
        first.finish();

        final SearchSchoolActivity search = openSearch(chances);
        final ListView rows = search.findViewById(R.id.lv_homelist);
        // The earlier query shows as a history row as soon as the new screen opens.
        assertTrue(AppHost.texts(rows, R.id.tv_record).contains("中山"));
        enter(search, "华南");
        AppHost.waitUntil(() -> AppHost.texts(rows, R.id.tv_record).contains("华南理工大学"));
        ((EditText) search.findViewById(R.id.search_edittext)).setText("");
        // The box is emptied just before, so the search that follows comes from the history row's
        // text, not from typed input.
        rows.performItemClick(null, AppHost.texts(rows, R.id.tv_record).indexOf("中山"), 0);
        // The list ends with only the school matching the history text, and the screen stays open,
        // unlike a result pick.
        AppHost.waitUntil(() -> AppHost.texts(rows, R.id.tv_record).equals(Arrays.asList("中山大学")));
        assertFalse(search.isFinishing());
    }

    private static ChancesTestActivity openChanceTest() throws Exception {
        // Each run gets a fresh backend and a logged-in user before the app starts.
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait gives start-up loads time. The address must be known because the hot schools
        // follow the located province.
        AppHost.idleFor(3000);
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sc_test_lqgl).performClick();
        return AppHost.follow(main);
    }

    private static SearchSchoolActivity openSearch(Activity chances) throws Exception {
        chances.findViewById(R.id.tv_get_school).performClick();
        // Peeking leaves the intent queued, so a test can take it later with
        // getNextStartedActivity for receiveResult.
        Intent intent = shadowOf(chances).peekNextStartedActivity();
        final SearchSchoolActivity search = AppHost.launch(intent);
        // The screen is only returned once hot schools have rendered, so callers can read them
        // right away.
        AppHost.waitUntil(() -> ((ViewGroup) search.findViewById(R.id.lly_hit_school)).getChildCount() > 0);
        return search;
    }

    /** Types the text and presses Enter. */
    private static void enter(SearchSchoolActivity search, String text) {
        EditText box = search.findViewById(R.id.search_edittext);
        box.setText(text);
        // A full Enter press is sent, down then up, after the text is set directly on the box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
