// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.zongren.pullablelayout.constant.Side;

/**
 * Holds one scrolling child. When the child is at its top (or bottom) edge, dragging further
 * away from that edge moves the child along with the finger at half speed and reports the
 * progress to that side's component. Releasing past the threshold starts a refresh: the child
 * stays moved by the threshold until the component's finish is called. One pull at a time.
 */
public class PullableLayout extends FrameLayout {
    private static final int THRESHOLD_DP = 64;

    public final PullableComponent topComponent = new PullableComponent(this, Side.TOP);
    public final PullableComponent bottomComponent = new PullableComponent(this, Side.BOTTOM);

    private final int touchSlop;
    private final int threshold;
    private float downY;
    /**
     * The component being dragged, null when no pull is under way.
     */
    private PullableComponent pulling;
    private int offset;

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = null;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pulling != null || startPull(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the child did not take the touch, e.g. an empty list.
                downY = event.getY();
                pulling = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == null && !startPull(event)) {
                    return true;
                }
                float dy = event.getY() - downY;
                int distance = (int) Math.max(0, pulling.getSide() == Side.TOP ? dy : -dy) / 2;
                moveChild(pulling, distance);
                pulling.listener.onPullProgress(pulling, distance * 100 / threshold);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != null) {
                    PullableComponent released = pulling;
                    pulling = null;
                    released.listener.onPullReleased(released);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && offset >= threshold) {
                        released.refreshing = true;
                        moveChild(released, threshold);
                        released.listener.onPullRefresh(released);
                    } else {
                        moveChild(released, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull when the finger has moved past the touch slop away from an edge the child
     * has reached, and that edge's component has a listener. Nothing starts while a refresh runs.
     */
    private boolean startPull(MotionEvent event) {
        View child = getChildAt(0);
        if (child == null || topComponent.refreshing || bottomComponent.refreshing) {
            return false;
        }
        float dy = event.getY() - downY;
        if (dy > touchSlop && topComponent.listener != null && !child.canScrollVertically(-1)) {
            pulling = topComponent;
        } else if (dy < -touchSlop && bottomComponent.listener != null && !child.canScrollVertically(1)) {
            pulling = bottomComponent;
        }
        return pulling != null;
    }

    /**
     * Moves the child distance pixels away from component's edge (0 puts it back).
     */
    void moveChild(PullableComponent component, int distance) {
        offset = distance;
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(component.getSide() == Side.TOP ? distance : -distance);
        }
    }
}
