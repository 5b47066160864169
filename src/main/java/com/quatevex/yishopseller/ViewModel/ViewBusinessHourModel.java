package com.quatevex.yishopseller.ViewModel;

/**
 * Describe:配货发货配送时间
 */

public class ViewBusinessHourModel {

    //开始时间
    public String begin;
    //结束时间
    public String end;
}
