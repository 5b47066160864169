/*
 * Supplies a WheelView with the integers from minValue to maxValue as text. Item index 0 is
 * minValue. Each number is formatted with the optional format, and the label is appended. The text
 * size is stored here in sp and read by WheelView when the adapter is attached.
 */
package com.quatevex.yishopseller.View.wheelview.adapter;

import android.content.Context;

/**
 * The numbers min..max as the items of a WheelView, each formatted (e.g. "%02d") and followed by a
 * label (e.g. " 月").
 */
public class NumericWheelAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";
    private int textSize = 18;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        // A null label is stored as an empty string, so getItemText never appends "null".
        this.label = label == null ? "" : label;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getItemsCount() {
        // Inclusive range: 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        // For 1..12 with "%02d" and label " 月", index 2 gives "03 月"; without a format it gives "3
        // 月".
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }

    public Context getContext() {
        return context;
    }
}
