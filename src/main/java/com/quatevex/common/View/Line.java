/*
 * Holds the totals of one laid-out row: item count, summed width, tallest height and the index of
 * the item with that height.
 */
package com.quatevex.common.View;

public class Line {

  public static final Line EMPTY = new Line();

  public int itemCount = 0;
  public int totalWidth = 0;
  public int maxHeight = 0;
  /**
   * -1 means no item has yet taken the maximum height.
   */
  public int maxHeightIndex = -1;

  public Line() {

  }

  /**
   * Delegates to copy, which throws nothing, so CloneNotSupportedException is never raised here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return copy();
  }

  /**
   * Combines the same four fields that equals compares, so equal lines hash alike.
   */
  @Override
  public int hashCode() {
    int result = itemCount;
    result = 31 * result + totalWidth;
    result = 31 * result + maxHeight;
    result = 31 * result + maxHeightIndex;
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Line line = (Line) o;

    return itemCount == line.itemCount
        && totalWidth == line.totalWidth && (maxHeight == line.maxHeight &&
      maxHeightIndex == line.maxHeightIndex);
  }

  public Line copy() {
    Line line = new Line();
    line.itemCount = this.itemCount;
    line.totalWidth = this.totalWidth;
    line.maxHeight = this.maxHeight;
    line.maxHeightIndex = this.maxHeightIndex;
    return line;
  }

  @Override
  public String toString() {
    return "Line{" +
        "itemCount=" + itemCount +
        ", totalWidth=" + totalWidth +
        ", maxHeight=" + maxHeight +
        ", maxHeightIndex=" + maxHeightIndex +
        '}';
  }
}
