/*
 * Drives the experts tab of MainActivity under Robolectric against AppHost's backend, covering
 * several flows: the expert list, and a profile with its video, cases and follow button. They also
 * include the question form, the contact screen with its dial dialog and map, and booking a
 * service through to payment. expertsTab keeps the controller in app and the activity in main, so
 * a test can log in after start by pausing and resuming. openExpert reads main, so it needs
 * expertsTab first. Dialogs are reached through ShadowDialog.getLatestDialog, and new screens
 * through AppHost.follow or by launching the recorded intent.
 */
package com.drasanix.app.ui.fragment.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.experts.ExpertsConsultActivity;
import com.drasanix.app.ui.activity.experts.ExpertsContactActivity;
import com.drasanix.app.ui.activity.experts.ExpertsDetailsActivity;
import com.drasanix.app.ui.activity.experts.GeographyMapActivity;
import com.drasanix.app.ui.activity.experts.ServiceDetailsWebActivity;
import com.drasanix.app.ui.activity.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The expert list, an expert's profile and following, ask an expert a question,
 * contact us (phones and the map), choose an expert's service and go to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertsFragmentTest {

    /**
     * Kept so that a test can pause and resume MainActivity around a login.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    /** Starts the app, waits out the splash and opens the experts tab. */
    private View expertsTab() throws Exception {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        // The 3000 ms idle covers the splash. Once the tab is switched, the list is awaited until
        // the first expert's name is visible.
        AppHost.idleFor(3000);
        main.rg_main.check(R.id.rb_zhuanjia);
        final View page = main.mExpertsFragment.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("王立新"));
        return page;
    }

    /** Taps the expert in the given row of the list and waits for the profile. */
    private ExpertsDetailsActivity openExpert(int position, final String name) throws Exception {
        // The profile title must come to equal the given name, which also checks that the row at
        // that position belongs to that expert.
        AppHost.row(main.mExpertsFragment.getView(), R.id.recycle_view, position).performClick();
        final ExpertsDetailsActivity detail = AppHost.follow(main);
        AppHost.waitUntil(() -> name.equals(((TextView) detail.findViewById(R.id.tv_pagetitle)).getText().toString()));
        return detail;
    }

    @Test
    public void expertListOpensTheTappedExpertsProfile() throws Exception {
        AppHost.backend();
        View page = expertsTab();
        assertTrue(AppHost.visibleTexts(page).containsAll(java.util.Arrays.asList("专家", "李敏", "陈建国")));
        // Row 1 must start the profile with expert id e02, user id 0 when nobody is logged in, and
        // position 1 under the extra key positon as the code spells it.
        AppHost.row(page, R.id.recycle_view, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpertsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e02", next.getStringExtra("expert_uuid"));
        assertEquals("0", next.getStringExtra("user_uuid"));
        assertEquals(1, next.getIntExtra("positon", -1));
    }

    @Test
    public void profilePlaysItsIntroVideoAndAGuestsFollowNeedsLogin() throws Exception {
        AppHost.backend();
        expertsTab();
        ExpertsDetailsActivity detail = openExpert(0, "王立新");
        // Row 1 of descript_lv opens a player dialog whose texts include the intro video's path.
        AppHost.row(detail.getWindow().getDecorView(), R.id.descript_lv, 1).performClick();
        String player = AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(player, player.contains("/media/expert-e01-intro.mp4"));
        // a case opens its page knowing which case it shows
        AppHost.row(detail.getWindow().getDecorView(), R.id.case_lv, 0).performClick();
        // The case page receives the case id ec01 under the key id.
        assertEquals("ec01", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
        detail.findViewById(R.id.tv_gz).performClick();
        // A guest's tap on follow only shows a login toast, which is awaited rather than asserted
        // at once.
        AppHost.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingInAfterStartThenFollowingFlipsTheButtonAndTheListsFlag() throws Exception {
        AppHost.backend();
        expertsTab();
        // Logging in between pause and resume means the already started app must notice the login
        // on resume. That is the case this test covers.
        app.pause();
        AppHost.login();
        app.resume();
        ExpertsDetailsActivity detail = openExpert(2, "陈建国");
        assertTrue(AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("+关注"));
        final TextView follow = (TextView) detail.findViewById(R.id.tv_gz);
        follow.performClick();
        // The button text changes only after the follow is answered, so it is awaited.
        AppHost.waitUntil(() -> follow.getText().toString().equals("已关注"));
        // the list behind the profile learns it through EventBus 1041
        assertTrue(AppHost.row(main.mExpertsFragment.getView(), R.id.recycle_view, 2).findViewById(R.id.tv_interest).isShown());
        // A second tap unfollows, and the label goes back to the unfollowed text.
        follow.performClick();
        AppHost.waitUntil(() -> follow.getText().toString().equals("关注"));
    }

    @Test
    public void askingAnExpertSubmitsTheQuestion() throws Exception {
        AppHost.backend();
        AppHost.login();
        expertsTab();
        ExpertsDetailsActivity detail = openExpert(0, "王立新");
        // Asking needs a user, so this test logs in before the app starts.
        detail.findViewById(R.id.tv_ex_zx).performClick();
        final ExpertsConsultActivity ask = AppHost.follow(detail);
        ((EditText) ask.findViewById(R.id.user_name)).setText("小明");
        // With only the name filled in, the form is refused for the missing contact.
        ask.findViewById(R.id.confim_btn).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.contact)).setText("13800000001");
        ((EditText) ask.findViewById(R.id.question)).setText("580分能报哪些学校？");
        ask.findViewById(R.id.confim_btn).performClick();
        // The form finishes itself on success, and the toast is read after that.
        AppHost.waitUntil(ask::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsListsPhonesAndOpensTheMap() throws Exception {
        AppHost.backend();
        expertsTab();
        main.mExpertsFragment.getView().findViewById(R.id.ib_home_chact).performClick();
        final ExpertsContactActivity contact = AppHost.follow(main);
        final View screen = contact.getWindow().getDecorView();
        // The contact list loads asynchronously, so its first phone number is awaited.
        AppHost.waitUntil(() -> AppHost.visibleTexts(screen).contains("电话：020-38880001"));
        // Row 1's call button opens a confirm dialog with that row's number. The dialog is
        // dismissed so that the map button can be tapped next.
        AppHost.row(screen, R.id.recycle_view, 1).findViewById(R.id.tv_call).performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(phone.getWindow().getDecorView()).contains("是否确认拨号：010-62880002"));
        phone.dismiss();
        AppHost.row(screen, R.id.recycle_view, 1).findViewById(R.id.tv_map).performClick();
        Intent map = shadowOf(contact).getNextStartedActivity();
        assertEquals(GeographyMapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries row 1's latitude, compared within 1e-6.
        assertEquals(39.9836, map.getDoubleExtra("latitude", 0), 1e-6);
        GeographyMapActivity geo = AppHost.launch(map);
        // After a 500 ms idle, the map screen must show its placeholder text and the own-position
        // label.
        AppHost.idleFor(500);
        String shown = AppHost.visibleTexts(geo.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("地图(示意)") && shown.contains("我的位置"));
    }

    @Test
    public void bookingAServiceGoesToPaymentWithThatService() throws Exception {
        AppHost.backend();
        AppHost.login();
        expertsTab();
        ExpertsDetailsActivity detail = openExpert(0, "王立新");
        detail.findViewById(R.id.tv_yuyue).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        AppHost.tap(pick.getWindow().getDecorView(), "确定");
        assertEquals("请选择服务", ShadowToast.getTextOfLatestToast());
        AppHost.tap(pick.getWindow().getDecorView(), "专业选择咨询  \u00a5 680");
        AppHost.tap(pick.getWindow().getDecorView(), "确定");
        // Confirming opens a second dialog that names the expert. Confirming that one starts
        // PayActivity with the service id es02 under UUID.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.withText(confirm.getWindow().getDecorView(), "本服务由王立新提供") != null);
        AppHost.tap(confirm.getWindow().getDecorView(), "确定");
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("es02", pay.getStringExtra("UUID"));
        final TextView amount = (TextView) AppHost.launch(pay).findViewById(R.id.pay_monney);
        // The payment screen loads the amount itself, and it must match the chosen service's 680
        // price.
        AppHost.waitUntil(() -> "\u00a5 680".equals(amount.getText().toString()));
        // the same service from its own page
        AppHost.row(detail.getWindow().getDecorView(), R.id.service_lv, 1).performClick();
        ServiceDetailsWebActivity page = AppHost.follow(detail);
        page.findViewById(R.id.btn_save).performClick();
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("es02", shadowOf(page).getNextStartedActivity().getStringExtra("UUID"));
    }
}
