// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.constant;

/**
 * How a refresh ended, passed to PullableComponent.finish.
 */
public enum Result {
    SUCCEED,
    FAILED
}
