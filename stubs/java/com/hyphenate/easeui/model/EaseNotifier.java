// Stand-in for the EaseUI module's notifier (com.hyphenate.easeui.model.EaseNotifier): vibration, tone and a message notification.
package com.hyphenate.easeui.model;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final int NOTIFICATION_ID = 341;
    private static final String CHANNEL_ID = "chat_messages";
    private static final long[] VIBRATION = new long[]{0, 180, 80, 120};

    private final Context context;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;
    /** Messages and senders counted since the last reset. */
    private int messageCount;
    private final Set<String> fromUsers = new HashSet<String>();

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    public EaseNotifier(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.notificationInfoProvider = provider;
    }

    /**
     * Starts the count again and takes the message notification away.
     */
    public synchronized void resetNotificationCount() {
        messageCount = 0;
        fromUsers.clear();
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * A short vibration (when the app may vibrate) and the default notification sound.
     */
    public void vibrateAndPlayTone(EMMessage message) {
        // Unlike EaseUI's notifier, which skips the alert in silent ringer mode or within a second
        // of the previous one, this stub vibrates and plays the tone on every call.
        if (context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATION, -1);
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Posts the message notification, or updates the one shown: the provider's title, its latest
     * text (its displayed text when that is null), its small icon (the app's icon when 0) and
     * its launch intent.
     */
    public synchronized void notify(EMMessage message) {
        messageCount++;
        fromUsers.add(message.getFrom());
        EaseNotificationInfoProvider provider = notificationInfoProvider;
        String ticker = provider.getDisplayedText(message);
        String text = provider.getLatestText(message, fromUsers.size(), messageCount);
        if (text == null) {
            text = ticker;
        }
        int icon = provider.getSmallIcon(message);
        if (icon == 0) {
            icon = context.getApplicationInfo().icon;
        }
        if (icon == 0) {
            icon = android.R.drawable.stat_notify_chat;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon)
                .setContentTitle(provider.getTitle(message))
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        Intent intent = provider.getLaunchIntent(message);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
