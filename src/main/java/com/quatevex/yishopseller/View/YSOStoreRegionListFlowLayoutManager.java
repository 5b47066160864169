/*
 * Positions every adapter item at layout time, row by row from an anchor point given by
 * LayoutHelper. No scrolling methods are overridden. recyclerView is captured in
 * onAttachedToWindow, and layout before that attaches nothing.
 */
package com.quatevex.yishopseller.View;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.common.View.AlignedSpan;
import com.quatevex.common.View.LayoutHelper;
import com.quatevex.common.View.PositionedAlignment;

/**
 * Lays tags out left to right and wraps to a new row when the next tag would cross the right
 * edge. The list is as tall as its rows; it does not scroll.
 */
public class YSOStoreRegionListFlowLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView recyclerView;

    public YSOStoreRegionListFlowLayoutManager(boolean autoMeasure) {
        // Passes the flag straight to RecyclerView's auto-measure setting.
        setAutoMeasureEnabled(autoMeasure);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current views are scrapped first, so each layout pass re-places every item from
        // scratch.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || recyclerView == null) {
            return;
        }
        LayoutHelper helper = new LayoutHelper(this, recyclerView);
        PositionedAlignment alignment = PositionedAlignment.wrap(new AlignedSpan());
        Point anchor = helper.getAnchorPoint(alignment);
        int left = anchor.x;
        int top = anchor.y;
        // Holds the tallest child of the current row; the next row starts that far below, for
        // example 50 for children 40 and 50 high.
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // A new row starts only when LayoutHelper.isInBounds returns true for this child's
            // left edge and width, and only when the child is not the first in its row. The
            // position check keeps a single child wider than the row from producing empty rows.
            if (alignment.position > 0 && LayoutHelper.isInBounds(left, width, helper.getLeftPadding(), helper.getRightBound(), alignment)) {
                left = anchor.x;
                top += lineHeight;
                lineHeight = 0;
                alignment.position = 0;
            }
            layoutDecorated(child, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
            // Counts children in the current row; it is reset to 0 on each wrap and checked by the
            // wrap test.
            alignment.position++;
        }
    }
}
