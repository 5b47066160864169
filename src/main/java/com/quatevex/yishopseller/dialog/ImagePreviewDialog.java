/*
 * Full-screen black dialog that pages through image URLs in a ViewPager. It can only be made
 * through Builder, whose list defaults to empty. The pager adapter creates an ImageView only when
 * a page is instantiated, loads the AppUtils-normalised URL into it with ImageLoader, and removes
 * it when the page is destroyed. setCurrentPosition jumps to a page without animation.
 */
package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a list of images, one per page; the back key closes it.
 */
public class ImagePreviewDialog extends Dialog {
    private final ViewPager viewPager;

    /**
     * Private, so every dialog goes through Builder.build.
     */
    private ImagePreviewDialog(Context context, final List<String> imageUrls) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each URL is passed through AppUtils.toAbsoluteUrl before loading, so the list
                // may hold whatever form that helper accepts.
                ImageLoader.load(AppUtils.toAbsoluteUrl(imageUrls.get(position)), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view, which instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
    }

    public void setCurrentPosition(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public static class Builder {
        private final Context context;
        private List<String> imageUrls = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageUrls(List<String> imageUrls) {
            // Keeps the given list as is, without copying; the adapter reads from that same list.
            this.imageUrls = imageUrls;
            return this;
        }

        public ImagePreviewDialog build() {
            return new ImagePreviewDialog(context, imageUrls);
        }
    }
}
