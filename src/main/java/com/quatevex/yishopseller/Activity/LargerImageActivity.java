/*
 * Shows one picture full screen, with no layout file: a ZoomImageView on black fills the window
 * and loads the KEY_IMAGE_URL extra.
 */
package com.quatevex.yishopseller.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.View.ZoomImageView;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * 查看大图: the picture at KEY_IMAGE_URL, full screen and zoomable; a tap closes it.
 */
public class LargerImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code and passed straight to setContentView, so the view fills the whole window.
        ZoomImageView imageView = new ZoomImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // Any tap on the picture closes the screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // Loading starts only after the view is attached, so the picture lands in the on-screen
        // view.
        ImageLoader.load(getIntent().getStringExtra(ExtraKey.KEY_IMAGE_URL.getKey()), imageView);
    }
}
