// Stand-in for the Weibo SDK's share handler (com.sina.weibo.sdk is not served). A share hands the
// link to the Weibo app through a send intent; it needs registerApp() first.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    /**
     * Returns false when nothing was handed to Weibo (not registered, no web page, no Weibo app).
     */
    public boolean shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!registered || message.mediaObject == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, message.mediaObject.title)
                .putExtra(Intent.EXTRA_TEXT, message.mediaObject.title + "\n" + message.mediaObject.actionUrl);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
