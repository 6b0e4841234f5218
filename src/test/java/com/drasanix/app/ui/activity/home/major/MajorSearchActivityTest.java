/*
 * Tests major search, opened through the catalogue's right-hand button. It covers the hot-major
 * tags for the located province, the prompt for empty input, keyword results that open a major
 * page, and a saved history row that runs its search again. The province comes from a system
 * property under LocationSetting.PROVINCE, and the @After method clears it so later tests get the
 * default location. openSearch returns only after the address is stored and hot tags exist, and
 * enter types the text and sends an Enter down/up pair.
 */
package com.drasanix.app.ui.activity.home.major;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.LocationSetting;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search majors from the catalogue's search button. */
@RunWith(RobolectricTestRunner.class)
public class MajorSearchActivityTest {

    @After
    public void backToTheDefaultFix() {
        // Removing the override lets the location fall back to its default for the next test.
        System.clearProperty(LocationSetting.PROVINCE);
    }

    @Test
    public void hotMajorsOfTheProvinceAndAFoundMajorOpensItsPage() throws Exception {
        // Set before openSearch starts the app, so the address it waits for is this province.
        System.setProperty(LocationSetting.PROVINCE, "四川省");
        final MajorSearchActivity search = openSearch();
        // the hot majors are those the located province's schools offer
        assertEquals(new HashSet<>(Arrays.asList("计算机科学与技术", "机械设计制造及其自动化", "经济学", "金融学", "临床医学", "汉语言文学")),
                new HashSet<>(AppHost.visibleTexts(search.findViewById(R.id.flowlayout))));
        // Tapping a hot tag starts the major page directly; 临床医学 carries id "12".
        AppHost.clickText(search.findViewById(R.id.flowlayout), "临床医学");
        assertEquals("12", shadowOf(search).getNextStartedActivity().getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID));

        // Empty input shows the 请输入专业名称 prompt instead of searching.
        enter(search, "");
        assertEquals("请输入专业名称", ShadowToast.getTextOfLatestToast());
        enter(search, "工程");
        final ListView rows = search.findViewById(R.id.record_lv);
        // A header count of 0 marks the list's switch from history rows to results.
        AppHost.waitUntil(() -> rows.getHeaderViewsCount() == 0);
        // Four majors match 工程, expected in this order.
        assertEquals(Arrays.asList("软件工程", "网络工程", "电子信息工程", "通信工程"), AppHost.texts(rows, R.id.tv_record));
        // With no header views, position 1 is the second result, 网络工程, whose id is "3".
        rows.performItemClick(null, 1, 1);
        Intent major = shadowOf(search).getNextStartedActivity();
        assertEquals(MajorDetailActivity.class.getName(), major.getComponent().getClassName());
        assertEquals("3", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID));
        assertEquals("网络工程", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORTITLE));
    }

    @Test
    public void aHistoryRowSearchesItsKeywordAgain() throws Exception {
        MajorSearchActivity first = openSearch();
        enter(first, "金融");
        AppHost.waitUntil(() -> ((ListView) first.findViewById(R.id.record_lv)).getHeaderViewsCount() == 0);
        // The first screen is finished so that the relaunch, with a copy of its intent, must show
        // 金融 from the stored history.
        first.finish();

        final MajorSearchActivity search = AppHost.launch(new Intent(first.getIntent()));
        final ListView rows = search.findViewById(R.id.record_lv);
        AppHost.waitUntil(() -> AppHost.texts(rows, R.id.tv_record).contains("金融"));
        // ListView positions include header views, so the header count is added to the row index.
        rows.performItemClick(null, rows.getHeaderViewsCount() + AppHost.texts(rows, R.id.tv_record).indexOf("金融"), 0);
        // Clicking the history row runs 金融 again, and its only result is 金融学.
        AppHost.waitUntil(() -> AppHost.texts(rows, R.id.tv_record).equals(Arrays.asList("金融学")));
    }

    private static MajorSearchActivity openSearch() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // The hot majors depend on the located province, so the test waits until the address info
        // is stored.
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sb_sraech_major).performClick();
        ChooseMajorActivity choose = AppHost.follow(main);
        choose.findViewById(R.id.ib_right).performClick();
        final MajorSearchActivity search = AppHost.follow(choose);
        // Children appear in the flow layout once the hot majors have arrived.
        AppHost.waitUntil(() -> ((ViewGroup) search.findViewById(R.id.flowlayout)).getChildCount() > 0);
        return search;
    }

    /** Types the text and presses Enter. */
    private static void enter(MajorSearchActivity search, String text) {
        EditText box = search.findViewById(R.id.search_edt);
        box.setText(text);
        // The key-down and key-up events both go to the box, as a real key press would, so a
        // listener on either action sees Enter.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
