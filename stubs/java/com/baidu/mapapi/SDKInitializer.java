// Stand-in for the Baidu map SDK's initializer (not served; the app draws no Baidu map).
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
