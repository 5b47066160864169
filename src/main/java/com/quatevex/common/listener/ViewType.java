package com.quatevex.common.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Hears how loading a picture ended; callers override what they need.
 */
public class ViewType {
    public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
    }

    public void onLoadingFailed(String imageUrl, View view, String failReason) {
    }
}
