// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.listener;

import me.zongren.pullablelayout.Main.PullableComponent;

/**
 * Told about a pull on one PullableComponent: its progress while the finger drags, its release,
 * and, when it was pulled past the threshold, the refresh to run.
 */
public interface OnPullListener {
    /**
     * percent is the pulled distance as a percentage of the refresh threshold (100 = threshold).
     */
    void onPullProgress(PullableComponent component, int percent);

    void onPullReleased(PullableComponent component);

    void onPullRefresh(PullableComponent component);
}
