/*
 * Covers the screens under MainActivity's my tab: the profile header, the service-line dialog and
 * join-us page, and the collection, follows, posts, services, wish table and messages pages. Most
 * tests log in with a phone number from freshPhone using their own prefix, then seed data through
 * AppHost.api or by editing the map from stored("users"). They open the tab with openMine, follow
 * a click into a page, and compare shown texts and backend state. shownPage returns the view of
 * the visible tab fragment and row reads a recycle_view row inside it, so after tapping a tab by
 * its text, row lookups act on that tab.
 */
package com.drasanix.app.ui.fragment;

import static com.drasanix.app.AppHost.api;
import static com.drasanix.app.AppHost.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.attention.SchoolListInfo;
import com.drasanix.app.ui.activity.adapter.mine.attention.SchoolAdapter;
import com.drasanix.app.ui.activity.consult.BBSDetailActivity;
import com.drasanix.app.ui.activity.home.chances.ChancesTestActivity;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.activity.classes.ClassVideoDetailActivity;
import com.drasanix.app.ui.activity.mine.Voluntary.MyVoluntaryActivity;
import com.drasanix.app.ui.activity.mine.attention.MyAttentionActivity;
import com.drasanix.app.ui.activity.mine.collection.MyCollectionActivity;
import com.drasanix.app.ui.activity.mine.publish.MyPublishActivity;
import com.drasanix.app.ui.activity.mine.service.MyServiceActivity;
import com.drasanix.app.ui.activity.mine.service.OrderServiceDetailActivity;
import com.drasanix.app.ui.activity.myuser.ConsultationMessageDetailActivity;
import com.drasanix.app.ui.activity.myuser.MyMessageActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The pages under the "my" tab: header, collection, follows, posts, services,
 * wish table, messages, service line and "join us".
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void start() throws Exception {
        // Runs before each test, so every test, logged in or not, starts with AppHost.backend()
        // done.
        AppHost.backend();
    }

    @Test
    public void headerShowsTheProfileTheServerHoldsNow() throws Exception {
        // Prefix 13711 is used only by this test, so this user's profile is its own.
        String uuid = AppHost.loginAs(AppHost.freshPhone("13711")).getUuid();
        // changed on the server after this phone logged in
        api("user/updateUserInfo", "uuid", uuid, "name", "改过的名字");
        // The fragment opens only after the server-side change, so the header passes only if it
        // loads the profile anew rather than showing the name saved at login.
        MyFragment mine = openMine().mMyFragment;
        AppHost.waitUntil(() -> "改过的名字".equals(mine.tvPagetitle.getText().toString()));
        assertEquals("开通VIP", mine.tv_open_vips.getText().toString());
        assertEquals(View.VISIBLE, mine.logined_layout.getVisibility());
        // The reloaded profile is also written to the user saved on the device.
        assertEquals("改过的名字", UserDataUtil.getUser(mine.getActivity()).getName());
    }

    @Test
    public void serviceLineDialsTheServersNumberAndJoinUsOpensAPage() throws Exception {
        MainActivity main = openMine();
        // The service number comes from the home page data, which loads asynchronously, so the
        // test waits for it before reading the tel.
        AppHost.waitUntil(() -> UserDataUtil.getHomePagePro(main) != null);
        String tel = UserDataUtil.getHomePagePro(main).getTelSystem().getTel();
        main.mMyFragment.call_number.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("是否确认拨号：" + tel));
        // Confirming starts an ACTION_DIAL intent, which shows the number in the dialer without
        // placing the call.
        AppHost.tap(dialog.getWindow().getDecorView(), "拨打");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());

        main.mMyFragment.sb_my_jrwm.performClick();
        SysetmWebActivity page = AppHost.follow(main);
        // The join-us page is identified by its 详情 title among the window's visible texts.
        assertTrue(AppHost.visibleTexts(page.getWindow().getDecorView()).contains("详情"));
    }

    @Test
    public void myCollectionListsEachKindAndASwipeRemovesOne() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13722")).getUuid();
        // link_type 1 is shown under the 文章 tab (a05, a06) and link_type 2 under 视频 (v01).
        api("user/collect", "user_uuid", uuid, "link_uuid", "a05", "link_type", 1);
        api("user/collect", "user_uuid", uuid, "link_uuid", "a06", "link_type", 1);
        api("user/collect", "user_uuid", uuid, "link_uuid", "v01", "link_type", 2);
        MainActivity main = openMine();
        main.mMyFragment.sb_my_sc.performClick();
        MyCollectionActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).containsAll(Arrays.asList("什么是平行志愿", "平行志愿如何设置梯度")));
        AppHost.tap(page, "视频");
        AppHost.waitUntil(() -> AppHost.texts(page).contains("志愿填报第1讲"));
        // Switching to 视频 must replace the article rows, not add to them.
        assertFalse(AppHost.texts(page).contains("什么是平行志愿"));

        AppHost.tap(page, "文章");
        // The list of the tab now visible, found through shownPage, is the article tab's swipe
        // list.
        ListView list = (ListView) shownPage(page).findViewById(R.id.swipe_lv);
        View row = list.getChildAt(0);
        // y is the row's vertical middle, e.g. top 0 and height 100 give 50; the finger moves left
        // from x 250 to 100 to slide the row open.
        float y = row.getTop() + row.getHeight() / 2f;
        // All three events share down time 0 with event times 0, 10 and 20, so the list reads them
        // as one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, y, 0));
        // 取消收藏 is looked up inside the swiped row, so only that row's button is tapped.
        AppHost.tap(row, "取消收藏");
        AppHost.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The short idle lets the list redraw after the success toast before its texts are read.
        AppHost.idleFor(100);
        assertFalse(AppHost.texts(page).contains("平行志愿如何设置梯度"));
        assertTrue(AppHost.texts(page).contains("什么是平行志愿"));
        // The server's list for type 1 must be down from two entries to one.
        assertEquals(1, api("collect/getListByUser", "userid", uuid, "collectionType", 1).getJSONArray("list").size());
    }

    @Test
    public void myFollowsListEachKindAndRemoveEachWithItsOwnType() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13733")).getUuid();
        // Type 1 follows school s01, type 2 expert e01 and type 3 major 1; the lookups at the end
        // use the same pairs.
        api("interest/add", "user_uuid", uuid, "link_uuid", "s01", "interest_type", 1);
        api("interest/add", "user_uuid", uuid, "link_uuid", "e01", "interest_type", 2);
        api("interest/add", "user_uuid", uuid, "link_uuid", "1", "interest_type", 3);
        MainActivity main = openMine();
        main.mMyFragment.sbMyGz.performClick();
        MyAttentionActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).contains("北京大学"));
        AppHost.tap(page, "专业");
        AppHost.waitUntil(() -> AppHost.texts(page).contains("计算机科学与技术"));
        row(page, 0).performClick();
        Intent major = shadowOf(page).getNextStartedActivity();
        assertEquals(MajorDetailActivity.class.getName(), major.getComponent().getClassName());
        // The major row passes its link id, 1, as the major id.
        assertEquals("1", major.getStringExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID));
        row(page, 0).findViewById(R.id.pay_attention).performClick();
        AppHost.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppHost.texts(page).contains("计算机科学与技术"));
        // the last follow gone, the empty view shows again
        assertTrue(shownPage(page).findViewById(R.id.no_collect_layout).isShown());
        AppHost.tap(page, "专家");
        AppHost.waitUntil(() -> AppHost.texts(page).contains("王立新"));
        // Clearing toasts drops the earlier 取消关注成功, so the wait below passes only on the expert's
        // own unfollow.
        ShadowToast.reset();
        row(page, 0).findViewById(R.id.pay_attention).performClick();
        AppHost.waitUntil(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each unfollow must send its own type: major 1 under 3 and expert e01 under 2 are gone,
        // while school s01, never touched, is still followed.
        assertFalse(api("interest/isInterestByOneUUID", "userUuid", uuid, "interestType", 3, "linkUuid", "1").getBooleanValue("isInterest"));
        assertFalse(api("interest/isInterestByOneUUID", "userUuid", uuid, "interestType", 2, "linkUuid", "e01").getBooleanValue("isInterest"));
        assertTrue(api("interest/isInterestByOneUUID", "userUuid", uuid, "interestType", 1, "linkUuid", "s01").getBooleanValue("isInterest"));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aFollowedSchoolWithoutTagsKeepsNoneOfTheRecycledRowsTags() {
        // Two schools bound in turn to one holder imitate a recycled row: the first carries two
        // tags in a JSON array string, the second has no tag set.
        SchoolListInfo tagged = new SchoolListInfo();
        tagged.setSchoolTitle("北京大学");
        tagged.setSchoolTag("[\"985\",\"211\"]");
        SchoolListInfo untagged = new SchoolListInfo();
        untagged.setSchoolTitle("无标签学院");
        RecyclerView.Adapter adapter = new SchoolAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(tagged, untagged));
        // viewType 0 with a bare FrameLayout parent is enough to create one row holder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        ViewGroup tags = (ViewGroup) holder.itemView.findViewById(R.id.type_layout);
        // Both 985 and 211 become children of type_layout.
        assertEquals(2, tags.getChildCount());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding the untagged school must clear the previous tags, leaving no children.
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void myPostsListAndDelete() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13744")).getUuid();
        api("Seekadvice/addPost", "user_uuid", uuid, "type_id", "1", "post_content", "第一个帖子");
        api("Seekadvice/addPost", "user_uuid", uuid, "type_id", "2", "post_content", "第二个帖子");
        MainActivity main = openMine();
        main.mMyFragment.sbMyAdd.performClick();
        MyPublishActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).containsAll(Arrays.asList("第一个帖子", "第二个帖子")));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.publish_lv);
        // Row 0 holds 第二个帖子, the one missing afterwards.
        AppHost.row(list, 0).findViewById(R.id.delete_btn).performClick();
        AppHost.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idleFor(100);
        // postTexts keeps only texts ending in 帖子, so other labels on the page don't enter the
        // comparison.
        assertEquals(Arrays.asList("第一个帖子"), postTexts(page));
        assertEquals(1, api("Seekadvice/getListByUser", "user_uuid", uuid).getJSONArray("list").size());

        // The remaining row opens the forum post detail.
        AppHost.row(list, 0).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(BBSDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void myServicesShowOrdersVideosAndAppointments() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13780")).getUuid();
        // bought: no payment can make it, so the test puts it in the stand-in's store
        JSONObject user = AppHost.<Map<String, JSONObject>>stored("users").get(uuid);
        // fastjson accepts unquoted keys and single-quoted values here; the orderId is built from
        // the uuid.
        user.getJSONArray("orders").add(JSON.parseObject(
                "{orderId:'o-" + uuid + "',orderType:1,title:'一对一志愿填报',price:1980,number:1,creatTime:'2017-06-20 10:12'}"));
        // Adding v02 to the user's videos makes it appear as a bought course under the 视频 tab.
        user.getJSONArray("videos").add("v02");
        MainActivity main = openMine();
        main.mMyFragment.sbMyService.performClick();
        MyServiceActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).contains("一对一志愿填报"));
        row(page, 0).performClick();
        OrderServiceDetailActivity order = AppHost.follow(page);
        // The price 1980 is shown after a yen sign and a non-breaking space.
        assertTrue(AppHost.texts(order).containsAll(Arrays.asList("一对一志愿填报", "\u00a5 1980", "2017-06-20 10:12")));

        AppHost.tap(page, "视频");
        AppHost.waitUntil(() -> AppHost.texts(page).contains("志愿填报第2讲"));
        row(page, 0).performClick();
        Intent video = shadowOf(page).getNextStartedActivity();
        // The bought-video row opens the course with its id in the VIDEO_ID extra.
        assertEquals("v02", video.getStringExtra(ClassVideoDetailActivity.VIDEO_ID));
        AppHost.tap(page, "预约");
        // No appointment was seeded, so the 预约 tab's list has zero items.
        assertEquals(0, ((RecyclerView) shownPage(page).findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void deletingAServiceOrderAsksFirstThenRemovesIt() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13755")).getUuid();
        // The same map is read again at the end to see that the app's delete emptied the user's
        // orders.
        Map<String, JSONObject> users = stored("users");
        users.get(uuid).getJSONArray("orders").add(JSON.parseObject(
                "{orderId:'o-" + uuid + "',orderType:1,title:'志愿方案审核',price:680,number:1,creatTime:'2017-06-21 09:00'}"));
        MainActivity main = openMine();
        main.mMyFragment.sbMyService.performClick();
        MyServiceActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).contains("志愿方案审核"));
        row(page, 0).findViewById(R.id.delete).performClick();
        // The delete button only opens a confirmation; nothing is removed until the positive
        // button is pressed.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除该服务记录？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idleFor(100);
        assertFalse(AppHost.texts(page).contains("志愿方案审核"));
        // The order must be gone from both the page and the stored user.
        assertTrue(users.get(uuid).getJSONArray("orders").isEmpty());
    }

    @Test
    public void myWishTableShowsScoresAndTheProbabilityReports() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13766")).getUuid();
        // Score 601 with province 0002 and subject type 1 is the data the wish table must show.
        api("Score/addUserScore", "userUUID", uuid, "score", 601, "provinceUUID", "0002", "subjectType", 1);
        // The expected percentage is requested with the same score, province and subject type for
        // school s03, so the report must show exactly this number.
        int rate = api("RecruitTest/getOneRecruiteRate", "userUUID", uuid, "schoolId", "s03", "achievement", 601,
                "provinceId", "0002", "classType", 1).getIntValue("probabilityNumber");
        MainActivity main = openMine();
        main.mMyFragment.sbMyZyb.performClick();
        MyVoluntaryActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).contains("601"));
        AppHost.tap(page, "录取概率报告");
        // The report shows the school 中山大学 with the rate followed by %.
        AppHost.waitUntil(() -> AppHost.texts(page).containsAll(Arrays.asList("中山大学", rate + "%")));
        page.findViewById(R.id.test_accept_rate).performClick();
        // test_accept_rate leads to the probability test screen.
        assertEquals(ChancesTestActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myMessagesInThreeTabsOpenTheirDetail() throws Exception {
        String uuid = AppHost.loginAs(AppHost.freshPhone("13777")).getUuid();
        // Consulting expert e01 creates the message that appears under the 咨询 tab.
        api("expertInfo/seekAdviceNew", "user_uuid", uuid, "expert_uuid", "e01", "question", "590分能报中山大学吗");
        MainActivity main = openMine();
        main.mMyFragment.ib_home_message.performClick();
        MyMessageActivity page = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(page).containsAll(Arrays.asList("注册成功", "欢迎使用志愿填报助手")));
        AppHost.tap(page, "咨询");
        AppHost.waitUntil(() -> AppHost.texts(page).contains("已向王立新老师提交咨询"));
        row(page, 0).performClick();
        ConsultationMessageDetailActivity detail = AppHost.follow(page);
        assertTrue(AppHost.texts(detail).contains("590分能报中山大学吗"));
        AppHost.tap(page, "评论");
        // No comments were seeded, so the 评论 tab's list has zero items.
        assertEquals(0, ((RecyclerView) shownPage(page).findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    private static MainActivity openMine() throws Exception {
        // setup() creates and resumes MainActivity, and 3000 ms of idle lets startup finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // Checking rb_user switches MainActivity to the my tab; the 100 ms idle lets the fragment
        // switch run before the caller reads mMyFragment.
        main.rg_main.check(R.id.rb_user);
        AppHost.idleFor(100);
        return main;
    }

    /**
     * Filters the page's texts to those ending in 帖子, keeping them in the order AppHost.texts
     * returns them.
     */
    private static List<String> postTexts(Activity page) {
        List<String> posts = new ArrayList<>();
        for (String text : AppHost.texts(page)) {
            if (text.endsWith("帖子")) {
                posts.add(text);
            }
        }
        return posts;
    }

    /** The page of the tab now shown. */
    private static View shownPage(FragmentActivity page) {
        // Returns the first visible fragment in the manager's list; tabbed pages are expected to
        // show one at a time.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        // Failing here means no tab fragment is visible, rather than a NullPointerException
        // further on.
        throw new AssertionError("no page shown");
    }

    private static View row(FragmentActivity page, int position) {
        // Looks up a row at the given position in the recycle_view of the tab now shown.
        return AppHost.row(shownPage(page), R.id.recycle_view, position);
    }
}
