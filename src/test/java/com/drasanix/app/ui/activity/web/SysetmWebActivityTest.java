/*
 * Tests the in-app web page activity with Robolectric. Each test reaches the page the way a user
 * would: from the home tab's tips card and its news and tips lists, from a school briefing tab, or
 * by launching it directly. It then checks the page title, the URL the WebView was asked to load,
 * and the collect and share buttons. The helpers feed each other: tips() starts MainActivity and
 * returns the tips screen, clickRow finds a fragment's list and taps a row once it has data, and
 * loadedUrl and collectIcon read results off the web activity. Every test first calls
 * AppHost.backend(), and only the collect test logs in.
 */
package com.drasanix.app.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.home.enroll.CollegeTipsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.fragment.enroll.CollegeNewsFragment;
import com.drasanix.app.ui.fragment.enroll.WillingTipsFragment;
import com.drasanix.app.ui.fragment.school.SchoolBriefingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Read a page, collect and uncollect it, share it. */
@RunWith(RobolectricTestRunner.class)
public class SysetmWebActivityTest {

    /** Home tab → 院校小贴士 card → the tips screen with its news and tips tabs. */
    private static CollegeTipsActivity tips() throws Exception {
        // setup() drives the activity through create, start and resume, so mHomeFragment has a
        // view by the next lines; the 3000 ms idle lets delayed startup work run first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // The card's click starts the tips activity, and follow hands back that started activity
        // typed as CollegeTipsActivity.
        main.mHomeFragment.getView().findViewById(R.id.sc_test_silkbag).performClick();
        return AppHost.follow(main);
    }

    /** Clicks row i of the list in the fragment of the given type, once the list has rows. */
    private static void clickRow(FragmentActivity activity, Class<? extends Fragment> type, int i) throws Exception {
        // If no fragment matches, page stays null and the findViewById call below throws, failing
        // the test; if several match, the last one in the manager's list wins.
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(f) ? f.getView() : page;
        }
        clickRow((RecyclerView) page.findViewById(R.id.recycle_view), i);
    }

    private static void clickRow(final RecyclerView list, int i) throws Exception {
        // The adapter is filled after a response arrives, so tapping straight away could find no
        // row at position i; waiting for a non-zero count avoids that.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        AppHost.row(list, i).performClick();
    }

    /**
     * Robolectric's WebView shadow records the last URL given to loadUrl, so the page is checked
     * without being rendered.
     */
    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.wv_webView)).getLastLoadedUrl();
    }

    /**
     * The result is compared with R.mipmap.icon_collection for a page not yet collected and
     * R.mipmap.icon_already_collection for a collected one.
     */
    private static int collectIcon(Activity web) {
        return AppHost.icon((ImageView) web.findViewById(R.id.collection));
    }

    @Test
    public void newsPageShowsItsCollectedStateAndIsCollectedAndUncollected() throws Exception {
        AppHost.backend();
        AppHost.login();
        CollegeTipsActivity tips = tips();
        clickRow(tips, CollegeNewsFragment.class, 0);
        // peek reads the intent without removing it, so follow can still launch it and the same
        // intent can reopen the page later in the test.
        Intent opened = shadowOf(tips).peekNextStartedActivity();
        final SysetmWebActivity web = AppHost.follow(tips);
        assertEquals("高考资讯", AppHost.text(web, R.id.tv_pagetitle));
        // The page must load exactly the url extra that the news row put in its intent.
        assertEquals(opened.getStringExtra("url"), loadedUrl(web));
        // The wait covers the asynchronous check of whether this user has already collected the
        // page; it must settle on not collected.
        AppHost.waitUntil(() -> collectIcon(web) == R.mipmap.icon_collection);

        web.findViewById(R.id.collection).performClick();
        // The toast comes after the server answers, so the icon is asserted only once the toast
        // has been seen.
        AppHost.waitUntil(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_already_collection, collectIcon(web));

        // opened again, the page asks the stand-in and shows it collected; a tap uncollects it
        final SysetmWebActivity again = AppHost.launch(opened);
        // A new activity instance shows the collected state, so that state is fetched from the
        // backend on opening rather than carried over from the first activity.
        AppHost.waitUntil(() -> collectIcon(again) == R.mipmap.icon_already_collection);
        again.findViewById(R.id.collection).performClick();
        AppHost.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_collection, collectIcon(again));
    }

    @Test
    public void collectingWithoutAUserOpensTheLogin() throws Exception {
        // Without AppHost.login() there is no user, so tapping collect must not collect anything.
        AppHost.backend();
        CollegeTipsActivity tips = tips();
        clickRow(tips, CollegeNewsFragment.class, 0);
        SysetmWebActivity web = AppHost.follow(tips);
        web.findViewById(R.id.collection).performClick();
        // getNextStartedActivity takes the intent off the queue, unlike the peek in the first
        // test.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tips article opens under the tips title (sent as text, not as the string's id). */
    @Test
    public void tipsArticleOpensUnderTheTipsTitle() throws Exception {
        AppHost.backend();
        CollegeTipsActivity tips = tips();
        clickRow(tips, WillingTipsFragment.class, 0);
        // The tips row opens an intermediate list activity, and its first row opens the web page.
        FragmentActivity jinNang = AppHost.follow(tips);
        clickRow((RecyclerView) jinNang.findViewById(R.id.recycle_view), 0);
        SysetmWebActivity web = AppHost.follow(jinNang);
        assertEquals("填报技巧", AppHost.text(web, R.id.tv_pagetitle));
    }

    /** The school's website link on the briefing tab opens the school's own site. */
    @Test
    public void schoolWebsiteOpensTheSchoolsSite() throws Exception {
        AppHost.backend();
        // the tab alone, with the arguments SchoolDetailsActivity gives it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is tested without SchoolDetailsActivity; only the key under SCHOOL_KEY is
        // needed for it to load school s01.
        final SchoolBriefingFragment brief = new SchoolBriefingFragment();
        Bundle args = new Bundle();
        args.putString(SchoolDetailsActivity.SCHOOL_KEY, "s01");
        brief.setArguments(args);
        // commitNow attaches the fragment synchronously, so brief.getView() is non-null on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, brief).commitNow();
        final TextView address = (TextView) brief.getView().findViewById(R.id.address);
        // The address text containing 颐和园路 shows that the school data has arrived, so the website
        // link now has the site to open.
        AppHost.waitUntil(() -> address.getText().toString().contains("颐和园路"));
        brief.getView().findViewById(R.id.school_official_website).performClick();
        SysetmWebActivity web = AppHost.follow(host);
        // The URL doubles as the failure message, so a mismatch prints what was actually loaded.
        assertTrue(loadedUrl(web), loadedUrl(web).endsWith("/page/school/s01"));
    }

    @Test
    public void sharingThePageReportsTheResult() throws Exception {
        AppHost.backend();
        // Launched with no extras, so there is no url or title; only the share flow is exercised.
        SysetmWebActivity web = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(),
                SysetmWebActivity.class));
        web.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_wechat).performClick();
        // Picking the WeChat entry must dismiss the sheet at once, before the share result comes
        // back.
        assertFalse(sheet.isShowing());
        AppHost.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast in the test means only the success message was shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
