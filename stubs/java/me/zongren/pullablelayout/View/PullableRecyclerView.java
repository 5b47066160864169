// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import me.zongren.pullablelayout.constant.Side;

/**
 * A RecyclerView for a PullableLayout.
 */
public class PullableRecyclerView extends RecyclerView {

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when the list cannot scroll any further towards side (an empty list is at both edges).
     */
    public boolean reachEdgeOfSide(Side side) {
        return !canScrollVertically(side == Side.TOP ? -1 : 1);
    }
}
