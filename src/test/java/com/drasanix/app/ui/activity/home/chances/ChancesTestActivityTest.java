package com.drasanix.app.ui.activity.home.chances;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.onekey.OneKeyHomeActivityTest;
import com.drasanix.app.utils.UserDataUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The admission-probability test for a picked school with the score in use. */
@RunWith(RobolectricTestRunner.class)
public class ChancesTestActivityTest {

    @Test
    public void probabilityAndAdviceForThePickedSchoolUseOneTestLeft() throws Exception {
        MainActivity main = openMain();
        main.mHomeFragment.getView().findViewById(R.id.sc_test_lqgl).performClick();
        // The screen is built from the intent the card started, so the test drives its lifecycle
        // through the controller.
        ActivityController<ChancesTestActivity> screen = Robolectric.buildActivity(ChancesTestActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ChancesTestActivity test = screen.get();
        OneKeyHomeActivityTest.useNewScore(test, R.id.tv_success, 600);
        // The score set by useNewScore is read when the screen resumes, so the pause and resume
        // make it show 600分 理科.
        screen.pause().resume();
        assertEquals("600分   理科", text(test, R.id.tv_success));
        assertEquals("广东", text(test, R.id.tv_p_name));
        // The number of tests left arrives asynchronously. It is kept in left so it can be
        // compared after one test is used.
        AppHost.waitUntil(() -> text(test, R.id.times).length() > 0);
        int left = Integer.parseInt(text(test, R.id.times));
        assertTrue(left > 0);

        test.findViewById(R.id.bt_save).performClick();
        // Saving without a school is refused with this toast.
        assertEquals("请选择大学", ShadowToast.getTextOfLatestToast());

        test.findViewById(R.id.tv_get_school).performClick();
        AppHost.pickSchool(test, "中山");
        assertEquals("中山大学", text(test, R.id.tv_get_school));

        test.findViewById(R.id.bt_save).performClick();
        ChancesTestDetailsActivity details = AppHost.follow(test);
        AppHost.waitUntil(() -> text(details, R.id.rate).endsWith("%"));
        assertEquals("中山大学", text(details, R.id.tv_pagetitle));
        // the advice is the stand-in's for 600 in 广东 理科; the ring shows the same probability
        Matcher advice = Pattern.compile("^你的成绩600分，中山大学\\d+年在广东理科最低录取分\\d+分.*录取概率约(\\d+)%。")
                .matcher(text(details, R.id.tv_tips));
        assertTrue(text(details, R.id.tv_tips), advice.find());
        assertEquals(advice.group(1) + "%", text(details, R.id.rate));

        // The follow button toggles. The first tap makes it 取消关注 and shows 关注成功, and the second
        // tap turns it back to +关注.
        details.findViewById(R.id.tv_guanzhu).performClick();
        AppHost.waitUntil(() -> "取消关注".equals(text(details, R.id.tv_guanzhu)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.tv_guanzhu).performClick();
        AppHost.waitUntil(() -> "+关注".equals(text(details, R.id.tv_guanzhu)));

        // back on the test screen one test fewer is left
        screen.pause().resume();
        // Resuming reloads the count, which must be exactly one below the value kept before the
        // test was used.
        AppHost.waitUntil(() -> text(test, R.id.times).equals(String.valueOf(left - 1)));
    }

    /**
     * Logs in before the activity is built, so the card opens the test for a known user.
     */
    private static MainActivity openMain() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        return main;
    }
}
