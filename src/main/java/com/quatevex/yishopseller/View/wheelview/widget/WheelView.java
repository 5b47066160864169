/*
 * Draws a vertical wheel of adapter texts around a centred current item and turns it by touch.
 * Touch events go to WheelScroller, which reports pixel deltas to scrollListener; doScroll adds
 * each delta to scrollingOffset and moves currentItem by every full item height passed. On
 * release, the listener hands the scroller a distance derived from the leftover offset. Row height
 * and width follow the adapter's text size, so setViewAdapter must be called before the wheel
 * measures or draws anything.
 */
package com.quatevex.yishopseller.View.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quatevex.yishopseller.View.wheelview.adapter.NumericWheelAdapter;

/**
 * A vertical wheel of the adapter's items; the item in the middle is the current one. Dragging or
 * flinging turns it (through WheelScroller), and it settles on the nearest item.
 */
public class WheelView extends View {
    private NumericWheelAdapter viewAdapter;
    /**
     * Index into the adapter of the item drawn in the centre band.
     */
    private int currentItem;
    /**
     * Sets the measured height in rows; onDraw paints one extra row above and below.
     */
    private int visibleItems = 5;
    /**
     * When true, indices wrap past both ends; when false, they stop at the first and last item.
     */
    private boolean cyclic;
    /** Pixels the items are moved from their resting place while turning. */
    private int scrollingOffset;
    private final WheelScroller scroller;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, scrollListener);
        // Centre alignment makes the x passed to drawText the middle of each text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Converts the adapter's sp size to pixels; every row height and the width derive from
        // this value.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, viewAdapter.getTextSize(), getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps negative and large indices: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        // Clears any partial turn, so the chosen item sits exactly in the centre band.
        scrollingOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemHeight() {
        // Each row is twice the text size; 36 px text gives 72 px rows.
        return (int) (textPaint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is five text sizes plus padding, regardless of how long the item texts are.
        int width = (int) (textPaint.getTextSize() * 5) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the centre row, one item height tall, around the view's vertical
        // middle.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Ascent is negative and descent positive, so subtracting their mean moves the baseline
        // until the text's middle sits on the row centre.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        // With 5 visible items this draws 7 rows (from -3 to 3), so rows sliding in from the edges
        // appear while turning.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(viewAdapter.getItemText(index), centerX, centerY + i * itemHeight + scrollingOffset - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed without turning the wheel when it is disabled or has no items.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the drag once a gesture starts on the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.handleTouch(event);
    }

    /** Moves the items by delta pixels; every full item height passed changes the current item. */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = itemHeight();
        // Integer division truncates toward zero. With 72 px rows, offset 80 gives 1 step, and -80
        // gives -1.
        int steps = scrollingOffset / itemHeight;
        int count = itemsCount();
        // A positive offset (dragging down) moves to a lower index. From item 5 with offset 80,
        // the new item is 4 and 8 px of offset remain.
        int position = currentItem - steps;
        if (cyclic) {
            position = ((position % count) + count) % count;
        } else if (position < 0 || position >= count) {
            // In non-cyclic mode the item is clamped, and the offset is pinned to the steps
            // actually taken. At item 0, a drag of +80 leaves the item at 0 and the offset at 0.
            position = Math.max(0, Math.min(count - 1, position));
            steps = currentItem - position;
            // stops at the first or last item
            scrollingOffset = steps * itemHeight;
        }
        currentItem = position;
        scrollingOffset -= steps * itemHeight;
        invalidate();
    }

    private final WheelScroller.ScrollListener scrollListener = new WheelScroller.ScrollListener() {
        @Override
        public void onScrollStarted() {
        }

        @Override
        public void onScrolled(int delta) {
            doScroll(delta);
        }

        @Override
        public void onScrollEnded() {
        }

        @Override
        public void onTouchReleased() {
            // Settle on the nearest item.
            int itemHeight = itemHeight();
            int offset = scrollingOffset;
            // An offset of more than half a row is replaced by its difference from a full row.
            // With 72 px rows, 50 gives -22, -50 gives 22, and 20 is passed as 20.
            if (offset > itemHeight / 2) {
                offset -= itemHeight;
            } else if (offset < -itemHeight / 2) {
                offset += itemHeight;
            }
            if (offset != 0) {
                scroller.smoothScrollBy(offset, 0);
            }
        }
    };
}
