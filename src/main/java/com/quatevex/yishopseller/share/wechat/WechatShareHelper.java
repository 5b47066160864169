/*
 * Shares a web page to WeChat with a square thumbnail. shareWebpage picks the thumbnail source:
 * the app launcher icon when no image URL is given or the download fails, the downloaded bitmap
 * otherwise. sendWebpage then builds the page, message and request objects in order and sends them
 * through the IWXAPI created in the constructor. Image loading is asynchronous, so with a URL the
 * send happens later in the loader's callback, not inside shareWebpage.
 */
package com.quatevex.yishopseller.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.lyzb.jbxsj.R;
import com.quatevex.common.listener.ViewType;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WechatShareHelper {

    private Context context;
    /**
     * Stays null if creation in the constructor throws; later sends rely on shareWebpage's catch.
     */
    private IWXAPI wxApi;

    public WechatShareHelper(Activity activity) {
        try {
            // The third argument true asks the SDK to check the app signature; registerApp must
            // follow before requests are sent.
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            this.context = activity;
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * build transaction
     *
     * @param type 类型
     * @return 创建时间转换为字符串
     */
    private String buildTransaction(final String type) {
        // Makes a transaction tag from the type and the current time in milliseconds; "webpage" at
        // 1000 ms gives "webpage1000". A null type gives just the millisecond digits.
        return (type == null) ? String
                .valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享网页对象
     *
     * @param imageUrl    图片 Url
     * @param webpageUrl  网页地址
     * @param title       标题
     * @param description 描述
     * @param wxSceneType 微信分享类型
     */
    public void shareWebpage(String imageUrl, final String webpageUrl, final String title, final String description, final int wxSceneType) {
        try {
            // No image URL means the launcher icon is decoded and sent at once, without the async
            // loader.
            if (AppUtils.isEmptyText(imageUrl)) {
                sendWebpage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), webpageUrl, title, description, wxSceneType);
            } else {
                ImageLoader.loadImage(imageUrl, new ViewType() {
                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUrl, view, loadedImage);
                        sendWebpage(loadedImage, webpageUrl, title, description, wxSceneType);
                    }

                    @Override
                    public void onLoadingFailed(String imageUrl, View view, String failReason) {
                        super.onLoadingFailed(imageUrl, view, failReason);
                        // A failed download still shares the page, using the launcher icon as the
                        // thumbnail.
                        Bitmap loadedImage = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        sendWebpage(loadedImage, webpageUrl, title, description, wxSceneType);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送网页对象
     *
     * @param loadedImage 图片
     * @param webpageUrl  网页地址
     * @param title       标题
     * @param description 描述
     * @param wxSceneType 微信分享类型
     */
    private void sendWebpage(final Bitmap loadedImage, final String webpageUrl, final String title, final String description, final int wxSceneType) {
        // 1. 初始化 WXWebpageObject
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        // 2. 初始化 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // 3. 设置缩略图
        Bitmap bmp = Bitmap.createScaledBitmap(loadedImage, 90, 90, true);
        // true recycles the scaled bitmap once its bytes are taken; the bitmap passed in as
        // loadedImage is not recycled here.
        msg.thumbData = compressThumb(bmp, true);

        // 4. 初始化 SendMessageToWX.Req 请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The scene (chat, timeline and so on) comes straight from the caller's wxSceneType.
        req.scene = wxSceneType;

        // 5. 发送请求
        wxApi.sendReq(req);
    }

    /**
     * 从Bitmap中获取Byte数组
     *
     * @param bmp          需要压缩的图片
     * @param needRecycler 是否需要释放图片内存
     * @return 图片压缩成功后的byte数组
     */

    private byte[] compressThumb(Bitmap bmp, boolean needRecycler) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //中间的 100 代表保存的质量。范围为0～100，可以根据自己需要设置。
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling is safe here because compress has already written all pixel data into output.
        if (needRecycler) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect in Java; result already holds the
            // bytes.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
