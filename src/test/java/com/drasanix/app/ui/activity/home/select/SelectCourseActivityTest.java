/*
 * Robolectric tests for the course-selection form that opens from the home screen. One test checks
 * that DateUtils.getFullDate gives a new value once a second has passed. The other fills in
 * province, school, major, year and subject, then follows the search to the result list.
 * openFromHome starts a logged-in MainActivity against the backend and follows the tapped home
 * button, and pick drives a NiceSpinner through its popup. The province comes from the location
 * screen's result, and it has to be received before searching because the sent intent is checked
 * for its uuid.
 */
package com.drasanix.app.ui.activity.home.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.common.library.utils.DateUtils;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.spinner.NiceSpinner;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course-selection requirements for the typed school and major, the year, subject and province. */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseActivityTest {

    @Test
    public void theDateBehindTheYearListIsReadAtEachCall() throws Exception {
        String first = DateUtils.getFullDate();
        // Waiting just over one second makes the two reads differ only if the date string carries
        // seconds and is read at each call rather than kept.
        Thread.sleep(1100);
        assertNotEquals(first, DateUtils.getFullDate());
    }

    @Test
    public void requirementsOfTheTypedSchoolAndMajorForTheTakenSubject() throws Exception {
        SelectCourseActivity form = (SelectCourseActivity) openFromHome(R.id.sb_raech_course);
        form.findViewById(R.id.location).performClick();
        AddressInfo jiangsu = new AddressInfo();
        jiangsu.setUuid("0003");
        jiangsu.setName("江苏");
        // The location screen that the click started is answered with code 500 and a province with
        // uuid 0003, which the search intent must carry later.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 500,
                new Intent().putExtra("INTENT_CODE_OBJ_NAME", jiangsu));
        ((EditText) form.findViewById(R.id.school_name)).setText("中山");
        // A school without a major is refused with a toast, so no result screen is started at this
        // point.
        form.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入专业名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.major_name)).setText("学");
        // Index 1 skips the first year entry, and the chosen text is kept so it can be found among
        // the result rows.
        String year = pick((NiceSpinner) form.findViewById(R.id.year_spinner), 1);
        assertEquals("历史", pick((NiceSpinner) form.findViewById(R.id.course_spinner), 0));
        form.findViewById(R.id.search_btn).performClick();
        // peekNextStartedActivity reads the started intent without taking it out of the queue of
        // started activities.
        Intent sent = shadowOf(form).peekNextStartedActivity();
        assertEquals("0003", sent.getStringExtra(SelectCourseResultActivity.PROVINCE));

        SelectCourseResultActivity result = AppHost.follow(form);
        // The list fills asynchronously, so the test waits for one known row before it reads all
        // visible texts at once.
        AppHost.waitUntil(() -> AppHost.visibleTexts(result.findViewById(R.id.lv_course)).contains("汉语言文学"));
        List<String> texts = AppHost.visibleTexts(result.findViewById(R.id.lv_course));
        // 中山大学's majors named with 学 that ask for 历史 or for no subject
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("选考科目", year, "中山大学", "经济学",
                "不限", "历史B（必考）、政治C")));
        // Rows outside the typed school and major filter must not appear, so either of these texts
        // fails the test.
        assertFalse(texts.contains("临床医学"));
        assertFalse(texts.contains("华南理工大学"));
    }

    /** Picks the spinner's item at the index as a user would, and returns its text. */
    private static String pick(NiceSpinner spinner, int index) throws Exception {
        spinner.performClick();
        // mPopup is private in NiceSpinner, so reflection reaches the ListPopupWindow that the
        // click opened; renaming that field makes getDeclaredField throw NoSuchFieldException.
        Field field = NiceSpinner.class.getDeclaredField("mPopup");
        field.setAccessible(true);
        ListView items = ((ListPopupWindow) field.get(spinner)).getListView();
        // A null view with position and id both equal to index goes through the list's item-click
        // handling, as a tap would.
        items.performItemClick(null, index, index);
        return spinner.getText().toString();
    }

    /**
     * Opens the screen behind a home-fragment button for a logged-in user and returns that screen.
     */
    private static Activity openFromHome(int button) throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // The button is tapped only once UserDataUtil holds an address, after 3000 ms of idling
        // the main looper.
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(button).performClick();
        return AppHost.follow(main);
    }
}
