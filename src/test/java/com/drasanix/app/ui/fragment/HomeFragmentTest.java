/*
 * Checks that tapping a home-tab notice or a banner image starts the web page activity for the
 * right article. The test starts MainActivity, waits until the first notice's text is visible,
 * then reaches into each banner widget's first child to click a notice and an image in turn.
 */
package com.drasanix.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's banners and notices, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void tappingANoticeOrABannerOpensItsPage() throws Exception {
        AppHost.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 3000 ms of idle lets startup finish before the home fragment's content is checked.
        AppHost.idleFor(3000);
        final View home = main.mHomeFragment.getView();
        // The notices load asynchronously; this text being visible shows the notice list is
        // filled.
        AppHost.waitUntil(() -> AppHost.visibleTexts(home).contains("2017年高考录取分数线陆续公布"));

        // the second notice (laid out next to the shown one) opens its own article
        ViewGroup notices = (ViewGroup) ((ViewGroup) home.findViewById(R.id.convenientTextBanner)).getChildAt(0);
        // Child 1 is already laid out even though only child 0 is on screen, so it can be clicked
        // directly.
        TextView second = (TextView) notices.getChildAt(1);
        assertEquals("教育部：严禁炒作高考状元", second.getText().toString());
        second.performClick();
        // getNextStartedActivity removes this intent, so the later follow after the banner click
        // gets the banner's launch, not the notice's.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), page.getComponent().getClassName());
        // The notice's intent carries the article URL in the url extra; a02 is the second notice.
        assertTrue(page.getStringExtra("url").endsWith("/page/article/a02"));

        // the banner's first image opens the article the stand-in links it to
        ViewGroup images = (ViewGroup) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Child 0 of the banner's page container is its first image.
        images.getChildAt(0).performClick();
        SysetmWebActivity web = AppHost.follow(main);
        assertEquals("详情", ((TextView) web.findViewById(R.id.tv_pagetitle)).getText().toString());
        String loaded = shadowOf((WebView) web.findViewById(R.id.wv_webView)).getLastLoadedUrl();
        // The loaded URL is also the failure message, so a wrong article shows its address.
        assertTrue(loaded, loaded.endsWith("/page/article/a01"));
    }
}
