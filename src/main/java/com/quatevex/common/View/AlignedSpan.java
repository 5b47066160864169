/*
 * Pairs a horizontal alignment with a span count, defaulting to LEFT and zero; copy builds a new
 * instance carrying both values.
 */
package com.quatevex.common.View;

public class AlignedSpan {

    public Alignment alignment;
    public int span;

    public AlignedSpan() {
        alignment = Alignment.LEFT;
        span = 0;
    }

    public static AlignedSpan copy(AlignedSpan source){
        AlignedSpan clone = new AlignedSpan();
        clone.alignment = source.alignment;
        clone.span = source.span;
        return clone;
    }

}
