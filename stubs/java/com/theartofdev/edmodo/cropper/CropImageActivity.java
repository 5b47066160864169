// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which can't be
// had: its crop screen. It shows the picked image; "裁剪" cuts the crop window (the initial window
// given, else the whole image, narrowed to the aspect ratio when it is fixed, centred) and writes
// it as JPEG to the output Uri, answering RESULT_OK with that Uri; a failure answers 204.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button cropButton = new Button(this);
        cropButton.setText("裁剪");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        layout.addView(cropButton);
        Button cancelButton = new Button(this);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancelButton);
        setContentView(layout);
        try {
            InputStream in = open((Uri) getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE));
            // Decodes at full size without the sampling and EXIF rotation the real cropper
            // applies.
            source = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            source = null;
        }
        imageView.setImageBitmap(source);
    }

    private void crop() {
        // Null when none was set; the real cropper then writes to a temporary cache file instead.
        Uri output = getIntent().getParcelableExtra(CropImage.EXTRA_OUTPUT);
        try {
            if (source == null) {
                throw new IOException("the picked image cannot be read");
            }
            // The crop window is computed, not chosen: unlike the real cropper, the user cannot
            // drag or resize it.
            Rect window = new Rect(0, 0, source.getWidth(), source.getHeight());
            Rect initial = getIntent().getParcelableExtra(CropImage.EXTRA_WINDOW);
            if (initial != null) {
                window.intersect(initial);
            }
            int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false) && aspectX > 0 && aspectY > 0) {
                int width = Math.min(window.width(), window.height() * aspectX / aspectY);
                int height = Math.max(1, width * aspectY / aspectX);
                width = Math.max(1, width);
                window.set(window.centerX() - width / 2, window.centerY() - height / 2,
                        window.centerX() - width / 2 + width, window.centerY() - height / 2 + height);
            }
            Bitmap cropped = Bitmap.createBitmap(source, window.left, window.top, window.width(), window.height());
            OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The extra holds the bare Uri, where the real activity stores an ActivityResult
            // parcelable under this key.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, output));
        } catch (IOException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent());
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }
}
