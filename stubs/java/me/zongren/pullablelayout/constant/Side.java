// Stands in for the pullablelayout library (me.zongren.pullablelayout), which is not served.
package me.zongren.pullablelayout.constant;

/**
 * The edge of the scrolling child a pull starts from.
 */
public enum Side {
    TOP,
    BOTTOM
}
