// Stands in for NoHttp's Logger (com.yolanda.nohttp), which no registry serves.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    private static volatile boolean debug;
    private static volatile String tag = "NoHttp";

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    /**
     * Logs at debug level, only when debug is on.
     */
    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
