// Stand-in for the EaseUI module's user lookup (com.hyphenate.easeui.utils.EaseUserUtils).
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class EaseUserUtils {
    /**
     * The user's nick as the latest message of the conversation with that user names it
     * ("fromName" on a received message, "toName" on a sent one); null when no message does.
     */
    public static EaseUser getUserInfo(String username) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        if (conversation == null) {
            return null;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            EMMessage message = messages.get(i);
            String nick = message.direct() == EMMessage.Direct.RECEIVE
                    ? message.getStringAttribute("fromName", null)
                    : message.getStringAttribute("toName", null);
            if (!TextUtils.isEmpty(nick)) {
                return new EaseUser(nick);
            }
        }
        return null;
    }
}
