/*
 * Sizes a FrameLayout so that one side is derived from the other through a width-to-height ratio.
 * The ratio and which side is fixed come from XML attributes or from setWidthHeightRatio.
 * setLayoutParams chooses the fixed side only when no attribute has already chosen it. onMeasure
 * then passes both sides to FrameLayout as exact sizes. A ratio of zero or less leaves measuring
 * to FrameLayout unchanged.
 */
package com.quatevex.common.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatevex.common.R;

public class AspectRatioLayout extends FrameLayout {
    /**
     * Width divided by height; zero or less turns the aspect sizing off.
     */
    private float widthHeightRatio = 0.0f;
    // -1: not decided yet, 0: width is fixed and height follows, 1: height is fixed and width follows
    private int measureFirst = -1;

    public AspectRatioLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The fixed side is decided only once, on the first call after no attribute set it; later
        // params are not checked against WRAP_CONTENT again.
        if (measureFirst == -1) {
            if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                measureFirst = 0;
            } else if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                measureFirst = 1;
            } else {
                throw new IllegalArgumentException("You must set a exact value to width/height, and set WRAP_CONTENT to another");
            }
        }
        super.setLayoutParams(params);
    }

    public void setWidthHeightRatio(float ratio) {
        widthHeightRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize drops the spec's mode, so an AT_MOST limit from the parent is treated like an
        // exact size below.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (widthHeightRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (measureFirst == 0) {
            // Example: width 300 and ratio 1.5 give height 200. Both sides go to FrameLayout as
            // EXACTLY, so children are measured against the derived size whatever mode the parent
            // gave.
            int newHeight = w == 0 ? 0 : (int) (w / widthHeightRatio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            );
        } else if (measureFirst == 1) {
            // Example: height 200 and ratio 1.5 give width 300; the cast truncates, so 201 × 1.5 =
            // 301.5 becomes 301.
            int newWidth = (int) (h * widthHeightRatio);
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            );
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout);
            widthHeightRatio = a.getFloat(R.styleable.AspectRatioLayout_widthHeightRatio, 0.0f);
            // Stays at -1 when the attribute is absent, so setLayoutParams then picks the side
            // from which dimension is WRAP_CONTENT.
            measureFirst = a.getInt(R.styleable.AspectRatioLayout_measureFirst, -1);
            a.recycle();
        }
    }
}
