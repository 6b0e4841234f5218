package com.drasanix.app.ui.activity.home.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddRequestBean;
import com.drasanix.app.model.entity.home.wishes.WishesAddShoolRequestBean;
import com.drasanix.app.model.entity.home.wishes.WishesInfoPo;
import com.drasanix.app.model.entity.home.wishes.WishesRequestBean;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.utils.UserDataUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J37-J38: the one-key overview for the score in use, and the wish chart of that score. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyHomeActivityTest {

    @Test
    public void ringsForTheScoreInUseOpenTheirRate() throws Exception {
        ActivityController<OneKeyHomeActivity> screen = openOneKey();
        OneKeyHomeActivity home = screen.get();
        assertEquals("", text(home, R.id.function_explain));
        useNewScore(home, R.id.tv_school_manager_cj, 600);
        screen.pause().resume();
        assertEquals("我的成绩: 600分", text(home, R.id.tv_score).trim());
        assertEquals("理科", text(home, R.id.subject));
        AppHost.waitUntil(() -> text(home, R.id.function_explain).startsWith("适合度表示在你的成绩下"));

        int[] labels = {R.id.local_city, R.id.first_city, R.id.frage_city, R.id.country};
        int[] rates = new int[4];
        for (int i = 0; i < 4; i++) {
            home.findViewById(labels[i]).performClick();
            rates[i] = shadowOf(home).getNextStartedActivity().getIntExtra(WillingChartActivity.PROPERTYRATE, -1);
            assertTrue(rates[i] >= 0 && rates[i] <= 100);
        }
        home.findViewById(R.id.country).performClick();
        WillingChartActivity chart = AppHost.follow(home);
        assertEquals(rates[3] + "%", text(chart, R.id.property_percent));
    }

    /** Mismatch 8: the chart asked for the wish table of score "1" instead of the user's. */
    @Test
    public void wishChartShowsTheWishesOfTheScoreInUse() throws Exception {
        ActivityController<OneKeyHomeActivity> screen = openOneKey();
        OneKeyHomeActivity home = screen.get();
        AchievementBean score = useNewScore(home, R.id.tv_school_manager_cj, 600);
        screen.pause().resume();
        putSchoolIntoFirstWish(home, score.getScore_uuid(), "s03");

        home.findViewById(R.id.local_city).performClick();
        WillingChartActivity chart = AppHost.follow(home);
        View root = chart.getWindow().getDecorView();
        AppHost.waitUntil(() -> AppHost.visibleTexts(root).contains("中山大学"));
        List<String> texts = AppHost.visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("第一志愿", "10558", "服从", "99%")));

        chart.findViewById(R.id.layout).performClick();
        Intent school = shadowOf(chart).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("s03", school.getStringExtra(SchoolDetailsActivity.SCHOOL_KEY));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ActivityController<OneKeyHomeActivity> openOneKey() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sb_first_one).performClick();
        return Robolectric.buildActivity(OneKeyHomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Puts the school into the first wish of the score's table, as the wish-slot screen does. */
    private static void putSchoolIntoFirstWish(Activity screen, String scoreUuid, String school) throws Exception {
        WishesRequestBean table = new WishesRequestBean();
        table.setScoreUUID(scoreUuid);
        WishesInfoPo wishes = (WishesInfoPo) post(screen, table, new TypeReference<WishesInfoPo>() {
        }.getType());
        WishesAddShoolRequestBean add = new WishesAddShoolRequestBean();
        add.setUuid(wishes.getList().get(0).getWishUUID());
        add.setSchool_uuid(school);
        add.setUserUUID(UserDataUtil.getUser(screen).getUuid());
        add.setIsObey(true);
        post(screen, add, new TypeReference<WishesInfoPo>() {
        }.getType());
    }

    /**
     * Adds a 理科 score record in 广东 for the logged-in user (as the create screen would) and puts it
     * in use through the score manager that the screen opens with the entry view.
     */
    public static AchievementBean useNewScore(Activity screen, int entry, int score) throws Exception {
        final String title = "测试成绩" + System.nanoTime();
        CoursesAddRequestBean add = new CoursesAddRequestBean();
        add.setUserUUID(UserDataUtil.getUser(screen).getUuid());
        add.setTitle(title);
        add.setScore(score);
        add.setSubjectType(1);
        add.setProvinceUUID("0002");
        post(screen, add, new TypeReference<AchievementBean>() {
        }.getType());

        screen.findViewById(entry).performClick();
        final AchievementManageActivity manage = AppHost.follow(screen);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recycle_view);
        AppHost.waitUntil(() -> row(list, "<" + title + ">") != null);
        // with no score in use the manager takes the newest (this one) by itself
        if (UserDataUtil.getAchievementBean(manage) == null || !title.equals(UserDataUtil.getAchievementBean(manage).getTitle())) {
            row(list, "<" + title + ">").findViewById(R.id.to_use).performClick();
        }
        AppHost.waitUntil(() -> UserDataUtil.getAchievementBean(manage) != null
                && title.equals(UserDataUtil.getAchievementBean(manage).getTitle()));
        manage.finish();
        return UserDataUtil.getAchievementBean(manage);
    }

    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static BaseBean post(Activity screen, BaseRequestBean request, Type type) throws Exception {
        final BaseBean[] answer = {null};
        HttpApi.httpPost(screen, request, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onErrorCode(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onFinished() {
            }
        });
        AppHost.waitUntil(() -> answer[0] != null);
        return answer[0];
    }
}
