/*
 * Shows a centered dialog built from a custom style and layout, holding a loading image and
 * message text. On each window focus change a rotate animation is loaded from resources and
 * attached to the image.
 */
package com.quatevex.common.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.ResourceIds;

public class LoadingDialog extends Dialog {

    private ImageView loadingImage;
    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context, ResourceIds.StyleRes.CustomProgressDialog);
        setContentView(ResourceIds.LayoutIds.progressdialog_style1);
        loadingImage = (ImageView) findViewById(ResourceIds.ViewIds.image_loading_view);
        loadingText = (TextView) findViewById(ResourceIds.ViewIds.text_loading_msg);
        // Setting gravity on the window attributes centers the dialog on screen.
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A fresh animation instance is loaded on every focus change, whether focus was gained or
        // lost.
        RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
                getContext(), ResourceIds.AnimRes.rotate_animation);
        loadingImage.setAnimation(rotateAnimation);
    }
}
