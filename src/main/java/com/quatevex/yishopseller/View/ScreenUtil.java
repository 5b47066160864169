/*
 * Returns the display width, in pixels, of the context's resources.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
