// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.Main;

import me.zongren.pullablelayout.constant.Result;
import me.zongren.pullablelayout.constant.Side;
import me.zongren.pullablelayout.listener.OnPullListener;

/**
 * One pullable edge of a PullableLayout. It takes part in pulls only once it has a listener, and
 * after a refresh starts it stays refreshing until finish is called.
 */
public class PullableComponent {
    private final PullableLayout layout;
    private final Side side;
    OnPullListener listener;
    boolean refreshing;

    PullableComponent(PullableLayout layout, Side side) {
        this.layout = layout;
        this.side = side;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public Side getSide() {
        return side;
    }

    /**
     * Ends the refresh: the child goes back to its place and this edge can be pulled again.
     */
    public void finish(Result result) {
        if (refreshing) {
            refreshing = false;
            layout.moveChild(this, 0);
        }
    }
}
