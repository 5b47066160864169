// Stand-in for the QQ open SDK's entry point (com.tencent.tauth is not served). A share hands the
// link to the QQ app through a send intent when QQ is installed; the listener hears the outcome.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * params: targetUrl and title (a link share), optionally imageUrl, cflag (1 = to Qzone).
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String targetUrl = params.getString("targetUrl");
        String title = params.getString("title");
        if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(title)) {
            listener.onError(new UiError(-6, "targetUrl and title are required", null));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + targetUrl)
                .putExtra("appId", appId)
                .putExtra("cflag", params.getInt("cflag"));
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
            return;
        }
        activity.startActivity(intent);
        listener.onComplete(params);
    }
}
