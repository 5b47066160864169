/*
 * Represents one selectable weekday with an int value, a title and a checked flag.
 */
package com.quatevex.yishopseller.ViewModel;

/**
 * 配货发货配送时间
 */

public class ViewWeekModel {

    //标题
    public String title;
    //是否选中此天
    public boolean checked;
    public int value;

    /**
     * Each new day starts unchecked.
     */
    public ViewWeekModel(int value,String title) {

        this.title = title;
        this.checked = false;
        this.value = value;
    }
}
