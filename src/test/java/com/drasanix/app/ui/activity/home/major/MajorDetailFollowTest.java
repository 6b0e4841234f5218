/*
 * Opens MajorDetailActivity directly, without any login, using the same extras a major row sends,
 * then taps the follow icon. The page must show 请先登录 and keep the unfollowed icon. open returns
 * only once the icon has reached the expected state, and tapAndSee clears older toasts so that
 * only the toast from this tap can end its wait.
 */
package com.drasanix.app.ui.activity.home.major;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.drasanix.app.AppHost;
import com.drasanix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Following a major from its detail page without a user shows the stand-in's message. */
@RunWith(RobolectricTestRunner.class)
public class MajorDetailFollowTest {

    /** The detail page as a major row opens it, once it has asked the stand-in for the state. */
    private static MajorDetailActivity open(int expectedIcon) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorDetailActivity.class);
        intent.putExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID, "2");
        intent.putExtra(MajorDetailActivity.INTENT_REQUEST_MAJORTITLE, "软件工程");
        final MajorDetailActivity page = AppHost.launch(intent);
        // The icon settles once the page knows the follow state, so the wait keys on the expected
        // drawable.
        AppHost.waitUntil(() -> icon(page) == expectedIcon);
        return page;
    }

    private static int icon(MajorDetailActivity page) {
        return AppHost.icon((ImageView) page.findViewById(R.id.collect));
    }

    private static void tapAndSee(MajorDetailActivity page, final String toast) throws Exception {
        ShadowToast.reset();
        page.findViewById(R.id.collect).performClick();
        AppHost.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followWithoutAUserShowsTheServersMessage() throws Exception {
        // The backend is set up but AppHost.login is skipped, so there is no user when the follow
        // request is sent.
        AppHost.backend();
        MajorDetailActivity page = open(R.mipmap.icon_collection);
        tapAndSee(page, "请先登录");
        // The refused follow must leave the icon at icon_collection.
        assertEquals(R.mipmap.icon_collection, icon(page));
    }
}
