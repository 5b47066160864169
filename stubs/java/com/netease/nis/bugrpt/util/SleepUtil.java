// Stand-in for the NetEase bugrpt SDK's sleep helper (not served).
package com.netease.nis.bugrpt.util;

public final class SleepUtil {
    private SleepUtil() {
    }

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
