// Stand-in for the EaseUI module's message helpers (com.hyphenate.easeui.utils.EaseCommonUtils).
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    /**
     * The text a list or notification shows for the message: the stand-in only has text
     * messages, so it is the message's text.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody().getMessage();
    }
}
