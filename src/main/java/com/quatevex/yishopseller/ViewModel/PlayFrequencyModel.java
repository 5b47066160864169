/*
 * Holds a single label string for one play-count option.
 */
package com.quatevex.yishopseller.ViewModel;

/**
 * 扭蛋播放次数model
 */

public class PlayFrequencyModel {

    public String label;
}
