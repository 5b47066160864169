/*
 * Packs measured item sizes into rows that fit a maximum width and an optional item limit, keeping
 * sizes by item index and rows by row index. Each item change first drops cached rows from the
 * affected item on, then edits the sizes, then rebuildLines appends rows from the first uncovered
 * item. Between beginBatch and endBatch dropping and rebuilding are skipped, and endBatch rebuilds
 * every row; a width of zero or less disables the cache.
 */
package com.quatevex.common.View;

import android.graphics.Point;
import android.util.SparseArray;

public class LineCache {
  /**
   * Zero or less means no limit on items per line.
   */
  final int maxItemsPerLine;
  int maxLineWidth;

  SparseArray<Point> itemSizes;
  SparseArray<Line> lines;

  boolean batching = false;

  public LineCache(int maxItemsPerLine, int maxLineWidth) {
    this.maxItemsPerLine = maxItemsPerLine;
    this.maxLineWidth = maxLineWidth;

    itemSizes = new SparseArray<>();
    lines = new SparseArray<>();
  }

  /**
   * Rows are dropped before shifting so findLineIndex still sees the old positions.
   */
  public void insertItems(int index, int count) {
    if (isLayoutEnabled()) {
      removeLinesFrom(index);
      shiftItems(index, count);
      rebuildLines();
    }
  }

  public void clear() {
    itemSizes.clear();
    lines.clear();
  }

  public Line getLineForItem(int index) {
    if (!isLayoutEnabled()) {
      return null;
    }
    return getLineAt(findLineIndex(index));
  }

  public void setMaxLineWidth(int maxLineWidth) {
    this.maxLineWidth = maxLineWidth;
    lines.clear();
    rebuildLines();
  }

  public int getMaxLineWidth() {
    return maxLineWidth;
  }

  public void endBatch() {
    batching = false;
    lines.clear();
    rebuildLines();
  }

  /**
   * Sums item counts of the rows before the given row, e.g. rows of 3 and 2 items give start 5 for
   * row 2.
   */
  public int getLineStart(int index) {
    if (!isLayoutEnabled()) {
      return -1;
    }

    int start = 0;
    for (int lineIndex = 0; lineIndex < index; lineIndex++) {
      start += lines.get(lineIndex).itemCount;
    }

    return start;
  }

  public Line getLineAt(int lineIndex) {
    if (!isLayoutEnabled()) {
      return null;
    }

    return lines.get(lineIndex, null);
  }

  public boolean isInLaterLine(int index) {
    if (isLayoutEnabled()) {
      int lineIndex = findLineIndex(index);
      return (lineIndex != -1 && lineIndex > 0);
    }
    return false;
  }

  public void removeItems(int index, int count) {
    if (isLayoutEnabled()) {
      removeLinesFrom(index);

      count = clampCount(index, count);
      for (int i = 0; i < count; i++) {
        itemSizes.remove(index + i);
      }

      rebuildLines();
    }
  }

  /**
   * Keeps a running total of row counts: with rows of 3 and 2 items, item 3 reaches 5 at row 1;
   * indexes past the last row give -1.
   */
  public int findLineIndex(int index) {
    if (!isLayoutEnabled()) {
      return -1;
    }

    int total = 0;
    for (int i = 0; i < lines.size(); i++) {
      total += lines.get(i).itemCount;
      if (total >= index + 1) {
        return i;
      }
    }

    return -1;
  }

  /**
   * E.g. from 5 to 2 with count 1: sizes at 4, 3 and 2 shift up one to 5, 4 and 3, then the saved
   * size is written at 2.
   */
  public void moveItems(int fromIndex, int toIndex, int count) {
    if (!isLayoutEnabled()) {
      return;
    }

    removeLinesFrom(Math.min(fromIndex, toIndex));

    Point[] sizesToMove = new Point[count];
    for (int i = fromIndex; i < (fromIndex + count); i++) {
      sizesToMove[i - fromIndex] = itemSizes.get(i);
    }

    boolean right = fromIndex - toIndex > 0;

    int numberToMove = Math.abs(fromIndex - toIndex);
    if (!right) {
      numberToMove -= count;
    }

    int from = right ? fromIndex - 1 : fromIndex + count;
    int direction = right ? -1 : 1;

    for (int i = 0; i < numberToMove; i++) {
      itemSizes.put(from - (direction * count), itemSizes.get(from));
      from += direction;
    }

    int to = right ? toIndex : fromIndex + numberToMove;

    for (Point s : sizesToMove) {
      itemSizes.put(to, s);
      to++;
    }

    rebuildLines();
  }

  /**
   * Unlike removeItems, which leaves a hole that stops rebuildLines at the first missing index,
   * this moves later sizes down by count.
   */
  public void removeItemsAndShift(int index, int count) {
    if (!isLayoutEnabled()) {
      return;
    }

    removeLinesFrom(index);

    count = clampCount(index, count);
    for (int i = 0; i < count; i++) {
      itemSizes.remove(index + i);
    }

    for (int i = index + count; i < itemSizes.size() + count; i++) {
      Point value = itemSizes.get(i);
      itemSizes.remove(i);
      itemSizes.put(i - count, value);
    }

    rebuildLines();
  }

  /**
   * An unchanged size, by Point.equals, skips the rebuild.
   */
  public void setItemSize(int index, Point size) {
    if (!isLayoutEnabled()) {
      return;
    }

    boolean needsRebuild = false;
    if (itemSizes.get(index, null) != null) {
      if (!itemSizes.get(index).equals(size)) {
        needsRebuild = true;
      }
    } else {
      needsRebuild = true;
    }

    if (needsRebuild) {
      removeLinesFrom(index);
      itemSizes.put(index, size);
      rebuildLines();
    }
  }

  public void beginBatch() {
    batching = true;
  }

  /**
   * When false, row queries return null, -1 or false and item changes are ignored.
   */
  public boolean isLayoutEnabled() {
    return maxLineWidth > 0;
  }

  /**
   * E.g. 8 sizes, index 6 and count 5 give 2.
   */
  private int clampCount(int originalIndex, int count) {
    return (originalIndex + count > itemSizes.size()) ? itemSizes.size()
        - originalIndex : count;
  }

  /**
   * Since the tie check runs after the max is updated, a later item of equal height takes
   * maxHeightIndex.
   */
  private void addToLine(Line line, Point size, int index) {
    line.itemCount++;
    line.totalWidth += size.x;
    line.maxHeight = size.y > line.maxHeight ? size.y : line.maxHeight;

    if (size.y == line.maxHeight) {
      line.maxHeightIndex = index;
    }
  }

  // Drops the cached line holding itemIndex and every line after it.
  private void removeLinesFrom(int itemIndex) {
    if (batching) {
      return;
    }

    int linesIndex = findLineIndex(itemIndex);
    Line line = lines.get(linesIndex, null);
    if (line == null && lines.size() > 0) {
      lines.remove(lines.size() - 1);
    }

    while (line != null) {
      lines.remove(linesIndex);
      line = lines.get(++linesIndex, null);
    }
  }

  /**
   * Copies from the top key downward so nothing is overwritten before it moves, then clears the
   * gap so the new items count as unmeasured.
   */
  private void shiftItems(int index, int count) {
    for (int i = itemSizes.size() - 1; i >= index; i--) {
      itemSizes.put(i + count, itemSizes.get(i));
    }

    for (int i = index; i < index + count; i++) {
      itemSizes.remove(i);
    }
  }

  /**
   * An item joins the current row if the running width fits maxLineWidth or the row is empty, so
   * an oversize item still gets a row; otherwise, or past maxItemsPerLine, the row is stored and a
   * new one begun. E.g. width 100 with items 60, 50, 30: 60 fits, 110 overflows so 50 starts row
   * 1, and 80 fits there.
   */
  private void rebuildLines() {
    if (!isLayoutEnabled() || batching) {
      return;
    }

    int index = countMeasuredItems();

    Point size = itemSizes.get(index, null);
    int lineIndex = lines.size();
    Line line = getLineForItem(index);
    if (line == null) {
      line = new Line();
    } else {
      lineIndex = findLineIndex(index);
    }

    int lineWidth = line.totalWidth;
    int lineCount = 0;

    while (size != null) {
      lineWidth += size.x;
      lineCount++;
      if (lineWidth <= maxLineWidth || line.itemCount == 0) {
        if (maxItemsPerLine > 0) {
          if (lineCount > maxItemsPerLine) {
            lines.put(lineIndex, line);
            line = new Line();
            addToLine(line, size, index);
            lineWidth = size.x;
            lineCount = 1;
            lineIndex++;
          } else {
            addToLine(line, size, index);
          }
        } else {
          addToLine(line, size, index);
        }
      } else {
        lines.put(lineIndex, line);
        line = new Line();
        addToLine(line, size, index);
        lineWidth = size.x;
        lineCount = 1;
        lineIndex++;
      }

      index++;
      size = itemSizes.get(index, null);
    }

    if (line.itemCount > 0) {
      lines.append(lineIndex, line);
    }
  }

  /**
   * Returns -1 when rows already cover every stored size, leaving rebuildLines no size to place.
   */
  private int countMeasuredItems() {
    int total = 0;
    for (int i = 0; i < lines.size(); i++) {
      total += lines.get(i).itemCount;
    }

    if (total >= itemSizes.size()) {
      return -1;
    }

    return total;
  }
}
