/*
 * Logistics payload whose shipping list entries reuse LogisticsServiceOtherModel from the
 * LogisticsServiceOther package.
 */
package com.quatevex.yishopseller.ResponseModel.ChoiceLogistics;

import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;

import java.util.List;

public class LogisticsModel {
    public List<LogisticsServiceOtherModel> shipping_list;
}
