/*
 * Shares a web page to Sina Weibo and reports the outcome as toasts. The constructor creates and
 * registers a WbShareHandler and keeps the activity as the context for resources and toasts.
 * shareWebpage chooses the thumbnail: the launcher icon when there is no URL or the download
 * fails, the downloaded bitmap otherwise. sendWebpage wraps a webpage object built by
 * createWebpageObject in a multi-message and hands it to the handler. This class itself implements
 * the Weibo share callback, turning success, cancel and failure into fixed toasts.
 */
package com.quatevex.yishopseller.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.quatevex.common.listener.ViewType;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;

/**
 * 新浪微博分享
 */

public class WeiboShareHelper implements WbShareCallback {

    /**
     * Public and set only in the constructor; it stays null if construction throws.
     */
    public WbShareHandler shareHandler;
    private Context context;

    public WeiboShareHelper(Activity activity) {
        try {
            context = activity;
            // 创建微博分享类
            shareHandler = new WbShareHandler(activity);
            shareHandler.registerApp();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * 分享网页对象
     */
    public void shareWebpage(String imageUrl, final String actionUrl, final String title) {
        try {
            // An empty image URL sends straight away with the launcher icon; otherwise sending
            // waits for the async loader's callback.
            if (AppUtils.isEmptyText(imageUrl)) {
                sendWebpage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), actionUrl, title);
            } else {
                ImageLoader.loadImage(imageUrl, new ViewType() {
                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUrl, view, loadedImage);
                        sendWebpage(loadedImage, actionUrl, title);
                    }

                    @Override
                    public void onLoadingFailed(String imageUrl, View view, String failReason) {
                        super.onLoadingFailed(imageUrl, view, failReason);
                        // A failed image download still shares the link, using the launcher icon
                        // as the thumbnail.
                        Bitmap loadedImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        sendWebpage(loadedImage, actionUrl, title);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享网页对象
     */
    private void sendWebpage(final Bitmap loadedImage, final String actionUrl, final String title) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.mediaObject = createWebpageObject(loadedImage, actionUrl, title);
        shareHandler.shareMessage(message, false);
    }

    /**
     * 创建多媒体（网页）消息对象
     *
     * @return 多媒体（网页）消息对象
     */
    private WebpageObject createWebpageObject(final Bitmap loadedImage, final String actionUrl, final String title) {
        WebpageObject mediaObject = new WebpageObject();
        // Each share gets a freshly generated GUID as its identify value, so two shares of the
        // same page are distinct objects.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        // Guards against a null bitmap from the loader by falling back to the launcher icon.
        mediaObject.setThumbImage(AppUtils.isNull(loadedImage) ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) : loadedImage);
        mediaObject.actionUrl = actionUrl;
        mediaObject.defaultText = "";
        return mediaObject;
    }

    // 微博分享回调 -开始------------------------------
    @Override
    public void onWbShareSuccess() {
        // Each of the three callbacks only shows a toast with the activity context kept in the
        // constructor; none returns data to the caller.
        AppUtils.showToast(context, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        AppUtils.showToast(context, "取消分享");
    }

    @Override
    public void onWbShareFail() {
        AppUtils.showToast(context, "分享失败");
    }
    //  结束------------------------------
}
