/*
 * Opens the customer-service chat screen, passing the given message to HomeChatActivity under
 * INTENT_CODE_CHAT_MESSAGE.
 */
package com.drasanix.app.utils;

import android.content.Context;
import android.content.Intent;

import com.drasanix.app.ui.activity.home.chat.HomeChatActivity;

/**
 * 客服
 */
public class KeFuUtil {

    /**
     * 客服聊天页收到的第一条消息 (用户是谁、手机号)
     */
    public static final String INTENT_CODE_CHAT_MESSAGE = "INTENT_CODE_CHAT_MESSAGE";

    /**
     * 打开客服聊天, 带上要发给客服的消息
     */
    public static void ChartMessage(Context context, String message) {
        Intent intent = new Intent(context, HomeChatActivity.class);
        intent.putExtra(INTENT_CODE_CHAT_MESSAGE, message);
        context.startActivity(intent);
    }
}
