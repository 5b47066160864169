/*
 * Wraps one CrowdModel, passed to the constructor, for the crowdsourced-delivery option.
 */
package com.quatevex.yishopseller.ViewModel.LogisticsService;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.CrowdModel;

/**
 * Describe:众包配送
 */

public class ViewLogisticsServiceCompetitionModel {

    public CrowdModel value;

    public ViewLogisticsServiceCompetitionModel(CrowdModel value) {
        this.value = value;
    }
}
