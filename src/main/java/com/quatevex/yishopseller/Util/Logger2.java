/*
 * Writes debug-level log lines whose tag starts with "Log:". Messages that AppUtils.isEmptyText
 * treats as empty are logged as the text "null" instead.
 */
package com.quatevex.yishopseller.Util;

import android.util.Log;

public class Logger2 {

    public static void logWithTag(String tag, String msg) {
        if (!AppUtils.isEmptyText(msg)) {
            Log.d("Log:" + tag + "---------:", msg);
        } else {
            Log.d("Log:" + tag + "---------:", "null");
        }
    }

    public static void log(String msg) {
        if (!AppUtils.isEmptyText(msg)) {
            Log.d("Log:-------:", msg);
        } else {
            Log.d("Log:-------:", "null");
        }
    }

}
