/*
 * Shares a link with title and image to QQ through the Tencent SDK. The results go to the listener
 * passed to the constructor. The constructor and both share methods swallow every exception. If
 * setup fails, tencent stays null and the later share calls do nothing.
 */
package com.quatevex.yishopseller.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

/**
 * QQ 分享
 */

public class QqShareHelper {

    private Tencent tencent;
    private Activity activity;
    private QqShareListener listener;

    /**
     * QQ分享构造函数
     *
     * @param activity 上下文
     */
    public QqShareHelper(Activity activity, QqShareListener listener) {
        try {
            this.activity = activity;
            this.listener = listener;
            // The app id and application context are passed to Tencent.createInstance; the
            // activity itself is kept for launching shares.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        } catch (Exception e) {
            //ignore
        }

    }

    /**
     * QQ分享
     *
     * @param url       跳转链接
     * @param title     分享标题
     * @param imagePath 图片地址
     */
    public void shareToQq(String url, String title, String imagePath) {
        try {
            //分享类型
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("targetUrl", url);
            params.putString("title", title);
            params.putString("imageUrl", imagePath);
            //分享监听
            tencent.shareToQQ(activity, params, listener);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * QQ空间分享
     *
     * @param url       跳转链接
     * @param title     分享标题
     * @param imagePath 图片地址
     */
    public void shareToQzone(String url, String title, String imagePath) {
        try {
            //分享类型
            Bundle params = new Bundle();
            // Same request as shareToQq except for this added cflag entry; both go through
            // tencent.shareToQQ.
            params.putInt("cflag", 1);
            params.putInt("req_type", 1);
            params.putString("targetUrl", url);
            params.putString("title", title);
            params.putString("imageUrl", imagePath);
            //分享监听
            tencent.shareToQQ(activity, params, listener);
        } catch (Exception e) {
            //ignore
        }
    }

}
