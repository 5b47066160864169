package com.quatevex.yishopseller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.quatevex.yishopseller.Adapter.ImagePagerAdapter;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a list of images, one per page; the back key closes it.
 */
public class ImagePreviewDialog extends Dialog {
    private final ViewPager viewPager;

    private ImagePreviewDialog(Context context, List<String> imageUrls) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        List<String> urls = new ArrayList<>();
        for (String url : imageUrls) {
            urls.add(AppUtils.toAbsoluteUrl(url));
        }
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImagePagerAdapter(urls));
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
            this.imageUrls = imageUrls;
            return this;
        }

        public ImagePreviewDialog build() {
            return new ImagePreviewDialog(context, imageUrls);
        }
    }
}
