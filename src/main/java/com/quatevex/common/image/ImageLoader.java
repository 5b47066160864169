package com.quatevex.common.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quatevex.common.listener.ViewType;

/**
 * Shows pictures from the network in image views, through the image loader the app configures at
 * start.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static void display(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    /**
     * Loads a picture without a view; the listener gets the bitmap or the reason it failed.
     */
    public static void loadImage(String url, final ViewType listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, String.valueOf(failReason.getType()));
            }
        });
    }
}
