/*
 * Robolectric tests walk through the character test: the statement screen, one
 * CharacterTestActivity per question, then TestResultActivity with its e-mail form. openStatement
 * logs in, starts MainActivity, taps the test entry on the home fragment and waits until the
 * second rule text has loaded. Each question screen finishes itself when moving on and hands the
 * chosen answers to the next under FLAG_CHOOSE_LIST. The second test picks the first option on
 * every question until a screen of another type appears, then checks the result's e-mail
 * validation.
 */
package com.drasanix.app.ui.activity.home.test;

import static com.drasanix.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;
import com.drasanix.app.utils.UserDataUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The character test's statement and questions, the answers sent, the report by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class StatementActivityTest {

    @Test
    public void statementThenOneScreenPerQuestion() throws Exception {
        StatementActivity statement = openStatement();
        // The rule text fixes the test at 6 questions in two parts, and the titles and counts
        // below come from the same question set.
        assertEquals("本测评共6道题，分为兴趣测试和性格测试两部分，每题选择最符合你的一项。", text(statement, R.id.rules_one));

        statement.findViewById(R.id.start_test).performClick();
        // Start does not open the first question at once, so the test polls until a started
        // activity is queued.
        AppHost.waitUntil(() -> shadowOf(statement).peekNextStartedActivity() != null);
        CharacterTestActivity first = AppHost.follow(statement);
        assertEquals("1.周末你更愿意做哪件事？", text(first, R.id.main_subject));
        assertEquals("总共6道题", text(first, R.id.all_topic_txt));
        assertEquals("兴趣测试", text(first, R.id.tv_pagetitle));
        assertTrue(AppHost.visibleTexts(first.findViewById(R.id.examin_group)).containsAll(
                Arrays.asList("动手修理或制作东西", "读一本科普书", "画画或弹琴")));

        ((LinearLayout) first.findViewById(R.id.examin_group)).getChildAt(1).performClick();
        first.findViewById(R.id.next_btn).performClick();
        // Moving on finishes the current question screen rather than leaving it on the back stack.
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).peekNextStartedActivity();
        // Child 1 is the second option of question q01, whose id is q01-2; after one answered
        // question it is the only entry.
        assertEquals(Arrays.asList("q01-2"), next.getStringArrayListExtra(CharacterTestActivity.FLAG_CHOOSE_LIST));
        CharacterTestActivity second = AppHost.follow(first);
        assertEquals("2.你最感兴趣的课程是？", text(second, R.id.main_subject));
    }

    /** The submission's success comes through showErrorInfo(20000), which must still open the result. */
    @Test
    public void answersSentReachTheResultWhichMailsTheReport() throws Exception {
        StatementActivity statement = openStatement();
        statement.findViewById(R.id.start_test).performClick();
        AppHost.waitUntil(() -> shadowOf(statement).peekNextStartedActivity() != null);
        Activity question = AppHost.follow(statement);
        // The loop stops at the first screen that is not a question. Each step taps finish when it
        // is shown and next otherwise, so the number of questions is not fixed here.
        while (question instanceof CharacterTestActivity) {
            ((LinearLayout) question.findViewById(R.id.examin_group)).getChildAt(0).performClick();
            View finish = question.findViewById(R.id.finish_btn);
            (finish.isShown() ? finish : question.findViewById(R.id.next_btn)).performClick();
            // The loop variable is copied into a final local so the lambda can capture it.
            final Activity current = question;
            AppHost.waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            question = AppHost.follow(current);
        }
        TestResultActivity result = (TestResultActivity) question;

        result.findViewById(R.id.submit_btn).performClick();
        // An empty address is refused before any format check.
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) result.findViewById(R.id.email_edt)).setText("xiaoming@example");
        result.findViewById(R.id.submit_btn).performClick();
        // xiaoming@example has no dot after the @, and it is refused as badly formed.
        assertEquals("请输入正确的邮箱格式", ShadowToast.getTextOfLatestToast());
        ((EditText) result.findViewById(R.id.email_edt)).setText("xiaoming@example.com");
        result.findViewById(R.id.submit_btn).performClick();
        // the stand-in mails only a report it holds for the user
        AppHost.waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(result.isFinishing());
    }

    /**
     * Opens the statement screen for a fresh login and returns once its rules have loaded.
     */
    private static StatementActivity openStatement() throws Exception {
        AppHost.backend();
        AppHost.login();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        AppHost.waitUntil(() -> UserDataUtil.getAddressInfo(main) != null);
        main.mHomeFragment.getView().findViewById(R.id.sc_test_character).performClick();
        final StatementActivity statement = AppHost.follow(main);
        // rules_two is filled only after the statement loads, so a non-empty text marks the screen
        // as ready.
        AppHost.waitUntil(() -> text(statement, R.id.rules_two).length() > 0);
        return statement;
    }
}
