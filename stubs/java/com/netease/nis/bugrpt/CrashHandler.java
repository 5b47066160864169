// Stand-in for the NetEase bugrpt crash reporter (not served): logs crashes and starts the ANR watch.
package com.netease.nis.bugrpt;

import android.content.Context;
import android.util.Log;

import com.netease.nis.bugrpt.crash.anr.AnrListener;
import com.netease.nis.bugrpt.crash.anr.AnrWatcher;

public final class CrashHandler {
    private static final String TAG = "CrashHandler";
    private static boolean initialized;

    private CrashHandler() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // Only logs and hands the crash on; the real reporter also uploads crash reports
                // to its service.
                Log.e(TAG, "crash in " + thread.getName(), e);
                if (next != null) {
                    next.uncaughtException(thread, e);
                }
            }
        });
        AnrWatcher watcher = new AnrWatcher(new AnrListener());
        watcher.setDaemon(true);
        watcher.start();
    }
}
