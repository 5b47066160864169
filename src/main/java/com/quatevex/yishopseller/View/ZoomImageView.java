/*
 * Lets a pinch gesture scale the whole view, clamped between 1 and 4 times its fitted size. The
 * ScaleGestureDetector multiplies a running scale factor and applies it to the view's scaleX and
 * scaleY. Every touch event goes to the detector before the normal ImageView handling.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can pinch to zoom, between its fitted size and four times that.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running factor is clamped after each step; for example, 3 × 1.5 = 4.5
                // becomes 4, and shrinking below 1 stops at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the event counts as handled if either it or the
        // ImageView handling consumed it.
        boolean scaled = scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || scaled;
    }
}
