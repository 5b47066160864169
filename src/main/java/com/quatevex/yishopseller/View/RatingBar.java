/*
 * Draws five stars, each filled in proportion to the score. setStar clamps the value to 0..5 and
 * redraws. onMeasure sizes the view to five stars plus four gaps plus padding. onDraw rebuilds one
 * shared star path per slot, paints it grey, then paints it orange clipped to the filled fraction.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a score: setStar(3.5f) fills three and a half stars. Display only.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int gap;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Star side of 16dp; at density 2 this is 32 px, with 8 px gaps, giving 5×32+4×8 = 192 px
        // of content width.
        starSize = (int) (16 * density);
        gap = (int) (4 * density);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fullPaint.setColor(Color.parseColor("#FF9900"));
    }

    public void setStar(float star) {
        // Out-of-range scores are clamped, for example -1 becomes 0 and 7 becomes 5.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            float top = getPaddingTop();
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // For a score of 3.5, stars 0–2 get a fill of 1, star 3 gets 0.5 (left half orange),
            // and star 4 gets -0.5 and is skipped.
            float fill = Math.min(1f, star - i);
            if (fill > 0) {
                canvas.save();
                // Clipping the width to starSize×fill lets the same path draw a partial star.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star in the square at (left, top). */
    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // The inner vertices sit at 0.4 of the outer radius, which sets how deep the notches
        // between points are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten vertices, 36° apart, alternate between the outer and inner radius, starting at
            // the top (90°).
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            // Subtracted because screen y grows downward, so a positive sine moves the point up.
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
