/*
 * Wraps one BillListModel in a public field for bill-detail list rows.
 */
package com.quatevex.yishopseller.ViewModel.BillDetail;

import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;

/**
 * Describe:账单流水model
 */

public class BillDetailListModel {

    public BillListModel billList;
}
