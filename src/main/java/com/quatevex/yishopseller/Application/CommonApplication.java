/*
 * Sets up every process of the seller app in one pass. onCreate initializes these in order: crash
 * reporting, the NoHttp client, the EventBus subscription, text-to-speech, the image loader, the
 * hotfix client, the default font, the chat SDK with push, notifier and incoming-call receiver,
 * and finally the map SDK. The instance subscribes itself to the default EventBus, so onEvent
 * turns login and logout events into switching CancelReasonConfig on or off. isMainProcess limits
 * push registration to the main process, and initEaseNotifier supplies the title, text and click
 * target of chat notifications.
 */
package com.quatevex.yishopseller.Application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.lyzb.jbxsj.R;
import com.lyzb.jbxsj.config.BuildFlags;
import com.netease.nis.bugrpt.CrashHandler;
import com.quatevex.common.event.EventMessage;
import com.quatevex.yishopseller.Activity.im.CallReceiver;
import com.quatevex.yishopseller.Activity.im.IMMessageListActivity;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.ExtraKey;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.CancelReasonConfig;
import com.quatevex.yishopseller.Util.DataRefresher;
import com.quatevex.yishopseller.Util.TtsManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CommonApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before every other initializer, so it is already in place if any later step throws.
        CrashHandler.init(getApplicationContext());
        NoHttp.initialize(this);
        // Subscribes this instance so onEvent receives each EventMessage posted on the default bus
        // from here on.
        EventBus.getDefault().register(this);
        // Stores this instance in AppContext.ApplicationHolder before the TTS, hotfix and chat
        // setup below run.
        AppContext.ApplicationHolder.setApplication(this);
        Logger.setDebug(false);
        Logger.setTag("NoHttp"); // 设置NoHttp打印Log的TAG

        TtsManager.getInstance().init(this);

        // The app version is read once and passed to the hotfix client as its version string.
        final String hotfixVersion = AppUtils.getAppVersion(this);

        // 图片加载器只初始化一次
        if (!ImageLoader.getInstance().isInited()) {
            // Default display options cache every image in memory and on disk and honor EXIF
            // orientation. They decode bitmaps as RGB_565, which takes 2 bytes per pixel instead
            // of 4 for ARGB_8888.
            com.nostra13.universalimageloader.core.DisplayImageOptions.Builder defaultOptionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
            defaultOptionsBuilder.cacheInMemory(true);
            defaultOptionsBuilder.cacheOnDisk(true);
            defaultOptionsBuilder.considerExifParams(true);
            defaultOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
            com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions = defaultOptionsBuilder.build();

            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
            configBuilder.threadPoolSize(3);
            // Memory cache is 50 * 1024 * 1024 = 52,428,800 bytes. The next call keeps only one
            // decoded size per image URI in it.
            configBuilder.memoryCacheSize(50 * 1024 * 1024);
            configBuilder.denyCacheImageMultipleSizesInMemory();
            configBuilder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
            // Disk cache holds up to 100 * 1024 * 1024 = 104,857,600 bytes, with file names made
            // from the MD5 of the image URI.
            configBuilder.diskCacheSize(100 * 1024 * 1024);
            // LIFO loads the most recently requested image first, so the newest requests are not
            // stuck behind older queued ones.
            configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
            configBuilder.defaultDisplayImageOptions(defaultOptions);
            configBuilder.threadPriority(Thread.NORM_PRIORITY);
            // Images written to the disk cache are limited to 1024 x 1024, and no extra processor
            // runs before saving.
            configBuilder.diskCacheExtraOptions(1024, 1024, null);
            ImageLoaderConfiguration config = configBuilder.build();
            ImageLoader.getInstance().init(config);
        }

        // The callback acts on three codes only. Code 1 stores KEY_NEED_RESTART = true only when
        // BuildFlags.needRestart is set, code 12 stores it unconditionally, and code 13 calls
        // c(false) on the same singleton. Every other code is ignored.
        com.taobao.hotfix.a_2.a()
                .a(this)
                .a(hotfixVersion)
                .b("YOUR_HOTFIX_APP_ID")
                .c(null)
                .a(true)
                .b(true)
                .a(new com.taobao.hotfix.b_2() {
                    @Override
                    public void a(int mode, int code, String info, int version) {
                        if (code == 1) {
                            if (BuildFlags.needRestart) {
                                AppUtils.saveBoolean(CommonApplication.this, ExtraKey.KEY_NEED_RESTART.getKey(), true);
                            }
                        } else if (code == 12) {
                            AppUtils.saveBoolean(CommonApplication.this, ExtraKey.KEY_NEED_RESTART.getKey(), true);
                        } else if (code == 13) {
                            com.taobao.hotfix.a_2.a().c(false);
                        }
                    }
                }).b();


        // Config Font
        String fontPath = "fonts/hyxjht.ttf";
        // The path is a fixed asset path; when AppUtils.isEmptyText accepts it, Calligraphy
        // installs it as the default font, with R.attr.fontPath as the attribute views use to pick
        // another.
        if (!AppUtils.isEmptyText(fontPath)) {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath(fontPath)
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
        // Chat, push, refresher, notifier and call receiver share one try block. An exception in
        // any step prints its trace and skips the steps after it in the block, but startup still
        // reaches the map SDK.
        try {
            EMOptions options = new EMOptions();
            options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            EaseUI.getInstance().init(this, options);
            // Application.onCreate runs in each process of the app, so push registration is
            // limited to the main one.
            if (isMainProcess()) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
            DataRefresher.getInstance().init(this);
            initEaseNotifier();
            // CallReceiver is registered at runtime for the incoming-call broadcast action
            // reported by the chat call manager.
            IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
            registerReceiver(new CallReceiver(), callFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last and outside the try block, so it happens even when chat setup threw.
        SDKInitializer.initialize(this);
    }

    /**
     * The event's ordinal is mapped back to EventType. Login enables CancelReasonConfig, logout
     * disables it, and any other type is only logged together with its message text.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        EventType eventType = EventType.fromOrdinal(message.getOrdinal());
        switch (eventType) {
            case EVENT_LOGIN:
                CancelReasonConfig.getInstance().setEnabled(true);
                break;
            case EVENT_LOGOUT:
                CancelReasonConfig.getInstance().setEnabled(false);
                break;
            default:
                Log.i("CommonApplication", "Event is " + eventType.toString() + " ,message is " + message.getMessage());
                break;
        }
    }

    /**
     * Returns true only when an entry in the running-process list has this pid and a name equal to
     * the package name. That is the main process's default name, so a secondary process named like
     * package:suffix gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the chat notifier a fixed title, small icon id 0, a text prefixed with the sender, no
     * custom summary text, and a click intent that opens IMMessageListActivity.
     */
    private void initEaseNotifier() {
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                return "示例商城";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, getApplicationContext());
                // Any bracketed run of 2 or 3 characters in a text message becomes "[表情]". For
                // example, "ok [ab] go" gives "ok [表情] go", while "[abcd]" stays as it is.
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The prefix is the nickname when EaseUserUtils has user info for the sender,
                // otherwise the raw sender id, e.g. "u100: hello".
                return EaseUserUtils.getUserInfo(message.getFrom()) == null ? message.getFrom() + ": " + ticker : EaseUserUtils.getUserInfo(message.getFrom()).getNick() + ": " + ticker;

            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                return null;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件
                Intent intent = new Intent(getApplicationContext(), IMMessageListActivity.class);
                // NEW_TASK is required because the intent is started from an application context,
                // not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
        });
    }
}
