package com.quatevex.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands a scanned text back to the screen that started the scan (extra "SCAN_RESULT") and closes
 * the scanner.
 */
public class ScanResultHandler {
    public static final String KEY_SCAN_RESULT = "SCAN_RESULT";

    public void handle(Activity activity, String text) {
        Intent data = new Intent();
        data.putExtra(KEY_SCAN_RESULT, text);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
