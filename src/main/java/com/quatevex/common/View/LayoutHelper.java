/*
 * Answers geometry questions for a RecyclerView layout: where a row starts, how wide the usable
 * area is, and whether an item must wrap.
 */
package com.quatevex.common.View;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;

public class LayoutHelper {
  RecyclerView.LayoutManager layoutManager;
  RecyclerView recyclerView;

  public LayoutHelper(RecyclerView.LayoutManager layoutManager,
      RecyclerView recyclerView) {
    this.layoutManager = layoutManager;
    this.recyclerView = recyclerView;
  }

  public static boolean hasSpan(AlignedSpan info) {
    return info.span > 0;
  }

  /**
   * Right-aligned rows are anchored at the right bound and any other alignment at the left
   * padding; both use the top padding.
   */
  public Point getAnchorPoint(PositionedAlignment alignment) {
    switch (alignment.info.alignment) {
      case RIGHT:
        return new Point(getRightBound(), getTopPadding());
      case LEFT:
      default:
        return new Point(getLeftPadding(), getTopPadding());
    }
  }

  public int getLeftPadding() {
    return recyclerView.getPaddingLeft();
  }

  public int getRightBound() {
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  // True when the span is filled or the item would cross the bound on its side.
  public static boolean isInBounds(int left, int width, int leftBound,
      int rightBound, PositionedAlignment alignment) {
    // A span above zero caps the row, so position equal to span counts as full regardless of
    // width, e.g. span 3 and position 3 returns true.
    if (hasSpan(alignment.info) && alignment.position == (alignment.info.span)) {
     return true;
    }

    switch (alignment.info.alignment) {
      case RIGHT:
        return (left - width) < leftBound;
      case LEFT:
      default:
        return (left + width) > rightBound;
    }
  }

  public int getTopPadding() {
    return layoutManager.getPaddingTop();
  }

  /**
   * E.g. a width of 500 with left padding 20 and right padding 30 gives 450.
   */
  public int getAvailableWidth() {
    return getRightBound() - getLeftPadding();
  }
}
