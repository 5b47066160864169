/*
 * Shows short toasts; Toaster.showToast forwards to show, so both paths produce the same
 * LENGTH_SHORT toast.
 */
package com.quatevex.common.util.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nested helper kept for callers that want a String-only entry point.
     */
    public static class Toaster {
        public static void showToast(Context context, String text) {
            show(context, text);
        }
    }
}
