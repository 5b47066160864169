/*
 * Puts gaps of one width around each RecyclerView cell and paints them in one colour.
 */
package com.quatevex.yishopseller.Activity.im;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of the given width and colour around the cells of a grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets half the width; on odd widths right and bottom take the remainder, e.g.
        // space 5 gives 2 left and 3 right, so two neighbours together leave 5.
        outRect.set(space / 2, space / 2, space - space / 2, space - space / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the cell's bounds widened by its offsets; onDraw runs beneath the items, so
            // the colour shows only in the gaps.
            c.drawRect(child.getLeft() - space / 2, child.getTop() - space / 2,
                    child.getRight() + space - space / 2, child.getBottom() + space - space / 2, paint);
        }
    }
}
