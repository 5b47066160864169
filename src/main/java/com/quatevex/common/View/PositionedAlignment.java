/*
 * Pairs a position with an AlignedSpan; copy duplicates the span info as well, while wrap shares
 * the given instance and leaves position at 0.
 */
package com.quatevex.common.View;

public class PositionedAlignment {
    public int position;
    public AlignedSpan info;

    public static PositionedAlignment copy(PositionedAlignment source) {
        PositionedAlignment clone = new PositionedAlignment();
        clone.position = source.position;
        clone.info = AlignedSpan.copy(source.info);
        return clone;
    }

    public static PositionedAlignment wrap(AlignedSpan info){
        PositionedAlignment positionedAlignment = new PositionedAlignment();
        positionedAlignment.info = info;
        return positionedAlignment;
    }
}
