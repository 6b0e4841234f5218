package com.drasanix.app.ui.activity.home.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drasanix.app.AppHost;
import com.drasanix.app.MainActivity;
import com.drasanix.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Customer-service chat from the home tab, with who the user is as the first message. */
@RunWith(RobolectricTestRunner.class)
public class HomeChatActivityTest {

    /**
     * Leaves the backend and login to the caller, so each test decides whether a user exists.
     */
    private static HomeChatActivity openChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        main.mHomeFragment.getView().findViewById(R.id.ib_home_chact).performClick();
        return AppHost.follow(main);
    }

    @Test
    public void chatOpensWithTheUsersNameAndPhoneAndEchoesWhatIsTyped() throws Exception {
        AppHost.backend();
        AppHost.login();
        HomeChatActivity chat = openChat();
        View root = chat.getWindow().getDecorView();
        // The message is checked at index 1 of the visible texts, after the first text on the
        // screen.
        assertEquals("我是:小明同学手机号:13800000001需要帮助", AppHost.visibleTexts(root).get(1));

        EditText input = (EditText) chat.findViewById(R.id.send_edittext);
        input.setText("怎么填报志愿");
        // The message is sent through the editor action, as the keyboard's send key would send it.
        // The one-second idle lets the echoed reply appear.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.idleFor(1000);
        List<String> texts = AppHost.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("回复:怎么填报志愿"));
    }

    /** With no user logged in the chat opens without the name and phone message. */
    @Test
    public void withoutAUserTheChatOpensWithoutTheMessage() throws Exception {
        AppHost.backend();
        HomeChatActivity chat = openChat();
        List<String> texts = AppHost.visibleTexts(chat.getWindow().getDecorView());
        // Without a login, the greeting takes the place the user message has in the test above.
        assertEquals("您好！请问您遇到什么问题了吗？有什么可以帮组您的呢？", texts.get(1));
        assertFalse(texts.toString().contains("需要帮助"));
    }
}
