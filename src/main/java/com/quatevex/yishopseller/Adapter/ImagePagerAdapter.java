/*
 * Gives a ViewPager one zoomable image page per URL. A page is inflated when the pager asks for it
 * and removed when the pager discards it. The page view is itself the key object returned to the
 * pager, so isViewFromObject compares by identity.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.View.ZoomImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<String> imageUrls;

    public ImagePagerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and added by hand below, because instantiateItem
        // must add its own view to the container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_viewpager, null);
        ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.imageView);
        ImageLoader.load(imageUrls.get(position), imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
