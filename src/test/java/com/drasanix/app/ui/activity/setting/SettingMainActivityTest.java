/*
 * Checks the settings screen. Logging out clears the stored user, and after a pause and resume the
 * my tab and the experts tab both show the logged-out state. Help lists articles that open in the
 * web activity with a server-built URL, and the password row opens FixPassWordActivity. Feedback
 * is refused when empty, and otherwise reaches the backend's suggestion store with the user,
 * content and contact. Each test gets its own backend from start.
 */
package com.drasanix.app.ui.activity.setting;

import static com.drasanix.app.AppHost.api;
import static com.drasanix.app.AppHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.mine.MySugggestionActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Settings: log out (every tab then shows the user logged out), help articles, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    /**
     * This holds the running backend so assertions can build expected URLs from its address.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A new backend per test keeps users, interests and suggestions from leaking between
        // tests.
        server = AppHost.backend();
    }

    @Test
    public void logoutShowsEveryTabLoggedOut() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13611")).getUuid();
        // The interest record links the user to an expert before the app starts, so the experts
        // tab shows a followed label to lose after logout.
        api("interest/add", "user_uuid", uuid, "link_uuid", "e01", "interest_type", 2);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        // Start-up loads run for 3000 ms before the tabs are used.
        AppHost.idleFor(3000);
        main.rg_main.check(R.id.rb_zhuanjia);
        AppHost.waitUntil(() -> AppHost.visibleTexts(main.mExpertsFragment.getView()).contains("已关注"));
        main.rg_main.check(R.id.rb_user);
        // The follow call below shows that this click in the my tab opens SettingMainActivity.
        main.mMyFragment.getView().findViewById(R.id.tv_home_address).performClick();
        SettingMainActivity settings = AppHost.follow(main);
        settings.findViewById(R.id.bt_exit_login).performClick();
        assertTrue(settings.isFinishing());
        // The pause and resume make the main screen's tabs react to the logout, as on returning
        // from settings.
        app.pause().resume();

        assertEquals(null, UserDataUtil.getUser(main));
        View mine = main.mMyFragment.getView();
        assertTrue(mine.findViewById(R.id.login_btn).isShown());
        assertFalse(mine.findViewById(R.id.logined_layout).isShown());
        // A logged-out tap on this row sends the user to LoginActivity.
        mine.findViewById(R.id.sb_my_sc).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.rg_main.check(R.id.rb_zhuanjia);
        // Both conditions are needed: the followed label is gone, and an expert name shows. This
        // proves the list reloaded rather than went blank.
        AppHost.waitUntil(() -> !AppHost.visibleTexts(main.mExpertsFragment.getView()).contains("已关注")
                && AppHost.visibleTexts(main.mExpertsFragment.getView()).contains("王立新"));
    }

    @Test
    public void helpListsTheHelpArticlesAndOpensOne() throws Exception {
        // No login is needed, because help and password change work from a directly built settings
        // screen.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_help).performClick();
        HelpActivity help = AppHost.follow(settings);
        // A known article title marks the help list as loaded; three articles are expected.
        AppHost.waitUntil(() -> AppHost.visibleTexts(help.getWindow().getDecorView()).contains("录取概率是怎么计算的"));
        RecyclerView list = (RecyclerView) help.findViewById(R.id.recycle_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The short idle gives the list time to lay out, because findViewHolderForAdapterPosition
        // returns null for a position with no bound holder.
        AppHost.idleFor(50);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(help).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), article.getComponent().getClassName());
        // Article links are built from the backend's own address plus the article path.
        assertTrue(article.getStringExtra("url").startsWith(server.getUrl() + "/page/article/"));

        // The settings screen is still open, so its password row can be tested in the same run.
        settings.findViewById(R.id.rl_setting_fix_password).performClick();
        FixPassWordActivity fix = AppHost.follow(settings);
        assertEquals("修改密码", ((TextView) fix.findViewById(R.id.tv_pagetitle)).getText().toString());
    }

    @Test
    public void feedbackIsSentWithTheContactWay() throws Exception {
        // Feedback needs a logged-in user, and the stored suggestion must carry this uuid.
        String uuid = AppHost.login().getUuid();
        SettingMainActivity settings = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), SettingMainActivity.class));
        settings.findViewById(R.id.rl_setting_add).performClick();
        MySugggestionActivity feedback = AppHost.follow(settings);
        // An empty submit is refused with a toast before anything is sent.
        feedback.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入您的意见或者建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_suggestion_info)).setText("希望增加港澳院校");
        ((EditText) feedback.findViewById(R.id.et_suggestion_way_relation)).setText("me@example.com");
        feedback.findViewById(R.id.bt_save).performClick();
        // The screen finishes only after the server accepts the submission.
        AppHost.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> received = stored("suggestions");
        // The last stored suggestion is the one this test just sent.
        JSONObject last = received.get(received.size() - 1);
        assertEquals(uuid, last.getString("user"));
        assertEquals("希望增加港澳院校", last.getString("content"));
        assertEquals("me@example.com", last.getString("email"));
    }
}
