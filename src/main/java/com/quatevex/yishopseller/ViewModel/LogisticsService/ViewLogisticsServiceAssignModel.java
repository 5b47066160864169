/*
 * Pairs a string value with the chosen courier list for assigned delivery. The constructor keeps
 * the caller's ArrayList reference, not a copy.
 */
package com.quatevex.yishopseller.ViewModel.LogisticsService;

import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;

import java.util.ArrayList;

/**
 * Describe:指定配送
 */

public class ViewLogisticsServiceAssignModel {

    public String value;
    public ArrayList<CourierInfoModel> mChoiceCourierList;

    public ViewLogisticsServiceAssignModel(String value,ArrayList<CourierInfoModel> mChoiceCourierList) {

        this.value = value;
        this.mChoiceCourierList=mChoiceCourierList;
    }


}
