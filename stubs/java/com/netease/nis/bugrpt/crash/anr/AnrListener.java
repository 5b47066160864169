// Stand-in for the NetEase bugrpt SDK's ANR listener (not served): logs the stall it is told of.
package com.netease.nis.bugrpt.crash.anr;

import android.os.Handler;
import android.util.Log;

public class AnrListener {
    public Handler handler;

    public void onAnr(String traceFile) {
        Log.w("AnrListener", "main thread stalled, traces in " + traceFile);
    }
}
