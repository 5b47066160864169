// Stand-in for the customised EaseUI module's entry class (com.hyphenate.easeui.EaseUI).
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();

    private EaseNotifier notifier;

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * Makes the notifier for the application's context; the options carry nothing the stand-in
     * uses.
     */
    public synchronized void init(Context context, EMOptions options) {
        if (notifier == null) {
            notifier = new EaseNotifier(context.getApplicationContext());
        }
    }

    /**
     * Null before init.
     */
    public EaseNotifier getNotifier() {
        return notifier;
    }
}
