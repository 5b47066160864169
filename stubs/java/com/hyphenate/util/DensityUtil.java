// Stand-in for the Hyphenate chat SDK's dp-to-pixel helper (com.hyphenate.util.DensityUtil).
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
