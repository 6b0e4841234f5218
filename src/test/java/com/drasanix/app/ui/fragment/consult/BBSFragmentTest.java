/*
 * Drives the forum tab of MainActivity under Robolectric against the backend from
 * AppHost.backend(), covering category lists, publishing a post with a picture, reading a post and
 * commenting on it. Each test starts the backend first, and logs in when the flow needs a user. It
 * then calls forumTab, which stores the started activity in main. shownPosts and openPost read
 * that field, so they only work after forumTab. Screens opened by a tap are reached through
 * AppHost.follow or by launching the recorded intent. Asynchronous loads are awaited on visible
 * texts before any assertion.
 */
package com.drasanix.app.ui.fragment.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.consult.BBSDetailActivity;
import com.drasanix.app.ui.activity.consult.PostContentActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Browse forum categories and posts, publish a post with images, read a post and its
 * comments, reply to a post or a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class BBSFragmentTest {

    /**
     * Text of the first post of the first category. forumTab waits for it, so its presence marks
     * the first page as loaded, and the category test uses its absence to tell the second page
     * apart.
     */
    private static final String P001 = "广东理科560分，想冲一下华南理工，稳一点的话选哪所学校比较好？";

    /**
     * Set anew by forumTab in each test, and read by the helpers below.
     */
    private MainActivity main;

    /** Starts the app, waits out the splash and opens the forum tab on its first category. */
    private View forumTab() throws Exception {
        // setup() takes the activity through create, start and resume. The 3000 ms idle then lets
        // the splash time pass before the tab is switched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        // Checking the bottom radio button switches to the forum fragment. Its page is then polled
        // until P001 shows, because the first category's list arrives asynchronously.
        main.rg_main.check(R.id.rb_bbs);
        final View page = main.mBbsFragment.getView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains(P001));
        return page;
    }

    /** The posts list of the category page shown now. */
    private RecyclerView shownPosts() {
        // The child fragment at the pager's current index is taken as the shown category. This
        // relies on the child fragment list being kept in the same order as the pager's pages.
        ViewPager pager = (ViewPager) main.mBbsFragment.getView().findViewById(R.id.consult_viewpager);
        return (RecyclerView) main.mBbsFragment.getChildFragmentManager().getFragments().get(pager.getCurrentItem())
                .getView().findViewById(R.id.recycle_view);
    }

    /** Opens the post showing the text from the current category and waits for its detail. */
    private BBSDetailActivity openPost(String text) throws Exception {
        // Waiting for the text checks that the post's content has loaded, not only that the detail
        // screen was opened.
        AppHost.row(shownPosts(), text).performClick();
        final BBSDetailActivity detail = AppHost.follow(main);
        AppHost.waitUntil(() -> AppHost.texts(detail).contains(text));
        return detail;
    }
    @Test
    public void forumCategoriesEachListTheirOwnPosts() throws Exception {
        AppHost.backend();
        final View page = forumTab();
        // All three category titles must be visible in the tab strip.
        assertTrue(AppHost.visibleTexts(page).containsAll(java.util.Arrays.asList("志愿决策", "专业咨询", "院校交流")));
        String first = AppHost.visibleTexts(shownPosts()).toString();
        // Both presence and absence are checked, so a list that mixed the categories would fail.
        // The listed texts are passed as the message, so a failure shows what was on screen.
        assertTrue(first, first.contains(P001) && !first.contains("计算机和软件工程有什么区别？哪个更好就业？"));
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.title_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The tap above hits child 1 inside the tab strip's first child, which is the second
        // title. The short idle lets the pager settle before the shown page is read.
        AppHost.idleFor(100);
        String second = AppHost.visibleTexts(shownPosts()).toString();
        assertTrue(second, second.contains("计算机和软件工程有什么区别？哪个更好就业？") && !second.contains(P001));
        AppHost.row(shownPosts(), "计算机和软件工程有什么区别？哪个更好就业？").performClick();
        // The tapped row starts the detail with the post id under INTENT_CODE_POST_ID, and the
        // test expects p002 for this question.
        assertEquals("p002", shadowOf(main).getNextStartedActivity().getStringExtra(BBSDetailActivity.INTENT_CODE_POST_ID));
    }

    @Test
    public void publishingAPostWithAPictureAddsItToItsCategory() throws Exception {
        AppHost.backend();
        // Publishing needs a user, so the login comes before the app is started.
        AppHost.login();
        // An 8×8 PNG is written into a new temp directory. That directory is handed to the picker
        // through the imageselector.dir system property before the app starts, so position 0 of
        // the picker can be picked.
        File pictures = Files.createTempDirectory("pictures").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "score.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("imageselector.dir", pictures.getPath());
        View page = forumTab();
        page.findViewById(R.id.post_message).performClick();
        final PostContentActivity post = AppHost.follow(main);
        post.findViewById(R.id.pos_btn).performClick();
        // Publishing with no content is refused with a toast before any other check.
        assertEquals("请输入要发布的内容", ShadowToast.getTextOfLatestToast());
        // add a picture: allow the permissions, pick it in the picker, it is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        final ViewGroup grid = (ViewGroup) post.findViewById(R.id.gv_image);
        // The grid is measured and laid out at 480×800 so that its child 0 exists and its preview
        // image can be tapped.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).findViewById(R.id.view_matter_preview_image).performClick();
        // The picker intent is launched directly. Its result intent is then fed back to the post
        // screen with receiveResult, as onActivityResult would deliver it.
        Intent pick = shadowOf(post).getNextStartedActivity();
        ImageSelectorActivity picker = AppHost.launch(pick);
        AppHost.find(picker.getWindow().getDecorView(), AbsListView.class).performItemClick(null, 0, 0);
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The grid count reaching 2 shows that the picked picture was added; the wait covers its
        // upload.
        AppHost.waitUntil(() -> ((AdapterView<?>) grid).getAdapter().getCount() == 2);
        // write, pick the category, publish
        ((EditText) post.findViewById(R.id.content)).setText("物理类590分，想学临床医学，求推荐");
        post.findViewById(R.id.pos_btn).performClick();
        // With content but no category chosen, publishing is still refused.
        assertEquals("请选择要发布的分类", ShadowToast.getTextOfLatestToast());
        AppHost.withText(post.findViewById(R.id.rg_type), "专业咨询").performClick();
        post.findViewById(R.id.pos_btn).performClick();
        // The post screen finishes itself after a successful publish, and the toast is read only
        // after that.
        AppHost.waitUntil(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the category pages reload (EventBus 403): the post leads 专业咨询, with its picture
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.title_tab)).getChildAt(0)).getChildAt(1).performClick();
        AppHost.waitUntil(() -> AppHost.visibleTexts(shownPosts()).contains("物理类590分，想学临床医学，求推荐"));
        BBSDetailActivity detail = openPost("物理类590分，想学临床医学，求推荐");
        // The post's root_view holding one child stands for its one uploaded picture.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.root_view)).getChildCount());
    }

    @Test
    public void readingAPostShowsItsPictureAndComments() throws Exception {
        AppHost.backend();
        forumTab();
        BBSDetailActivity detail = openPost(P001);
        final ViewGroup comments = detail.findViewById(R.id.comment_lv);
        // Comments load separately from the post, so the last expected comment is awaited. laidOut
        // is applied so that rows are bound before their texts are read.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.laidOut(comments)).contains("谢谢，我去看看它的专业线。"));
        String shown = AppHost.visibleTexts(AppHost.laidOut(comments)).toString();
        // The authors' names and a comment's time must appear among the comment rows.
        assertTrue(shown, shown.contains("小明同学") && shown.contains("2017-06-26 20:15") && shown.contains("晓雨"));
        // One child in root_view stands for the post's single picture.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.root_view)).getChildCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGuestLogsInToCommentAndThePosterRepliesToTheComment() throws Exception {
        // The server is kept so that its routes and store fields can be reached later in this
        // test.
        BackendServer server = AppHost.backend();
        forumTab();
        AppHost.row(shownPosts(), P001).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The detail is built through an ActivityController rather than followed, so that the test
        // can pause and resume it around the login.
        ActivityController<BBSDetailActivity> screen = Robolectric.buildActivity(BBSDetailActivity.class, open).setup();
        final BBSDetailActivity detail = screen.get();
        AppHost.waitUntil(() -> AppHost.texts(detail).contains(P001));
        EditText write = (EditText) detail.findViewById(R.id.write_comment);
        // Sending an empty comment is refused with a toast.
        write.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入要回复的内容", ShadowToast.getTextOfLatestToast());
        // a guest's comment opens the login screen; after logging in it is sent
        write.setText("华工的分数线去年是多少？");
        write.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A guest's send starts LoginActivity instead of sending the comment.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming around loginAs mimics returning from the login screen. The same
        // text is then sent again and goes through.
        screen.pause();
        AppHost.loginAs("13800000002");
        screen.resume();
        write.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The input is cleared after a successful send.
        assertEquals("", write.getText().toString());
        // the poster answers that comment from the reply button, without being sent to log in again;
        // the post's answer arrives after its comments, as it can on a slow network
        AppHost.login();
        // The post-detail route is wrapped in a dynamic proxy that waits on the store's monitor
        // for up to 1000 ms before delegating. The wait returns sooner if another thread notifies
        // the store. This makes the post's answer arrive after its comments.
        Map<String, Object> routes = (Map<String, Object>) AppHost.field(server, "routes");
        final Object post = routes.get("Seekadvice/getPostDetail");
        final Object store = AppHost.field(server, "store");
        routes.put("Seekadvice/getPostDetail", Proxy.newProxyInstance(post.getClass().getClassLoader(), post.getClass().getInterfaces(),
                (proxy, method, args) -> {
                    synchronized (store) {
                        store.wait(1000);
                    }
                    // setAccessible lets the call reach the route's method even when its interface
                    // is not public.
                    method.setAccessible(true);
                    return method.invoke(post, args);
                }));
        // A second detail screen for the same intent, opened as the poster.
        final BBSDetailActivity mine = AppHost.launch(open);
        final ViewGroup comments = mine.findViewById(R.id.comment_lv);
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.laidOut(comments)).contains("华工的分数线去年是多少？"));
        // Both waits pass only once the delayed post answer has arrived after the comments. The
        // original route is put back right away, so later requests are not delayed.
        AppHost.waitUntil(() -> AppHost.texts(mine).contains(P001));
        routes.put("Seekadvice/getPostDetail", post);
        // The reply button must show on the poster's view of the guest's comment. Tapping it must
        // open a dialog and start no activity, so no login screen appears.
        View reply = AppHost.row(comments, "华工的分数线去年是多少？").findViewById(R.id.response);
        assertTrue(reply.isShown());
        reply.performClick();
        assertNull(shadowOf(mine).getNextStartedActivity());
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.comment_response)).setText("去年最低582分");
        box.findViewById(R.id.send_response).performClick();
        // The reply appears in the list. A second tap on the same comment's reply button is
        // refused with a toast, because only one reply is allowed.
        AppHost.waitUntil(() -> AppHost.visibleTexts(AppHost.laidOut(comments)).contains("去年最低582分"));
        AppHost.row(comments, "华工的分数线去年是多少？").findViewById(R.id.response).performClick();
        assertEquals("您只能回复一次", ShadowToast.getTextOfLatestToast());
    }
}
