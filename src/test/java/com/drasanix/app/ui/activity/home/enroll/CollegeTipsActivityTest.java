package com.drasanix.app.ui.activity.home.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** College news, filling tips and experience articles, self-enrolment rules and news. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTipsActivityTest {

    @Test
    public void collegeNewsRowOpensTheArticle() throws Exception {
        CollegeTipsActivity tips = (CollegeTipsActivity) openFromHome(R.id.sc_test_silkbag);
        RecyclerView list = page(tips, 0);
        // Waits for one known news title, so the list has loaded before its contents are checked.
        AppHost.waitUntil(() -> AppHost.visibleTexts(list).contains("教育部：严禁炒作高考状元"));
        List<String> texts = AppHost.visibleTexts(list);
        assertTrue(texts.containsAll(Arrays.asList("2017年高考录取分数线陆续公布", "志愿填报时间安排一览")));
        // 什么是平行志愿 is a tips article, so its absence shows that the news page lists only news.
        assertFalse(texts.contains("什么是平行志愿"));

        AppHost.row(list, "教育部：严禁炒作高考状元").performClick();
        // The tap is not followed. The recorded intent is checked for its target, title, id and
        // url.
        Intent web = shadowOf(tips).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("高考资讯", web.getStringExtra("title"));
        assertEquals("a02", web.getStringExtra("id"));
        assertTrue(web.getStringExtra("url").endsWith("/page/article/a02"));
    }

    @Test
    public void tipsAndExperienceCategoriesListTheirArticles() throws Exception {
        CollegeTipsActivity tips = (CollegeTipsActivity) openFromHome(R.id.sc_test_silkbag);
        RecyclerView experience = page(tips, 2);
        AppHost.waitUntil(() -> AppHost.visibleTexts(experience).contains("家长心得"));
        // The experience page must not show the 平行志愿 tips category.
        assertFalse(AppHost.visibleTexts(experience).contains("平行志愿"));
        RecyclerView categories = page(tips, 1);
        AppHost.waitUntil(() -> AppHost.visibleTexts(categories).contains("专业选择"));
        assertTrue(AppHost.visibleTexts(categories).contains("平行志愿的投档与录取规则"));

        // Tapping a category row starts JinNangActivity, which lists that category's articles.
        AppHost.row(categories, "平行志愿").performClick();
        JinNangActivity articles = AppHost.follow(tips);
        RecyclerView list = (RecyclerView) articles.findViewById(R.id.recycle_view);
        AppHost.waitUntil(() -> AppHost.visibleTexts(list).contains("平行志愿如何设置梯度"));
        assertTrue(AppHost.visibleTexts(list).contains("什么是平行志愿"));
        // The absence of 热门专业一定好就业吗 shows that the list holds only the tapped category's articles.
        assertFalse(AppHost.visibleTexts(list).contains("热门专业一定好就业吗"));

        AppHost.row(list, "什么是平行志愿").performClick();
        Intent web = shadowOf(articles).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("a05", web.getStringExtra("id"));
        assertTrue(web.getStringExtra("url").endsWith("/page/article/a05"));
    }

    @Test
    public void selfEnrolmentRulesAndNewsRowsOpenTheirArticles() throws Exception {
        SelfEnrollActivity self = (SelfEnrollActivity) openFromHome(R.id.sc_test_supply);
        RecyclerView rules = page(self, 0);
        AppHost.waitUntil(() -> AppHost.visibleTexts(rules).contains("北京大学2017年自主招生简章"));
        // The rules page and the news page each list only their own titles, as the two
        // absent-title checks show.
        assertFalse(AppHost.visibleTexts(rules).contains("自主招生考核时间安排"));
        RecyclerView news = page(self, 1);
        AppHost.waitUntil(() -> AppHost.visibleTexts(news).contains("自主招生考核时间安排"));
        assertFalse(AppHost.visibleTexts(news).contains("北京大学2017年自主招生简章"));

        // The news row's intent carries id a12, and its url ends with that id.
        AppHost.row(news, "自主招生初审结果陆续公布").performClick();
        Intent web = shadowOf(self).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("a12", web.getStringExtra("id"));
        assertTrue(web.getStringExtra("url").endsWith("/page/article/a12"));
    }

    /** Shows the pager's page as a swipe would, and returns its list. */
    private static RecyclerView page(Activity activity, int index) {
        // Setting the page without smooth scrolling moves the pager at once, and the idle lets the
        // page lay out.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        AppHost.idleFor(100);
        View shown = null;
        // The pager also keeps neighbouring pages as children, so the shown page is the child
        // whose left edge equals the pager's scroll offset. For example, with page width W and
        // index 2, scrollX is 2W, and only the third page starts at 2W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                shown = child;
            }
        }
        return (RecyclerView) shown.findViewById(R.id.recycle_view);
    }

    private static Activity openFromHome(int card) throws Exception {
        AppHost.backend();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        main.mHomeFragment.getView().findViewById(card).performClick();
        return AppHost.follow(main);
    }
}
