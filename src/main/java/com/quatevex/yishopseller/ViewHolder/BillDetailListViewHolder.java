/*
 * Holds the nine text views of one bill detail row, covering the date, amounts, fees and a
 * view-order text, filled by ButterKnife from the @Bind ids.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

/**
 * Item界面
 */

public class BillDetailListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_bill_detail_list_timeTextView)
    public TextView timeTextView;   //日期

    @Bind(R.id.item_bill_detail_list_totalAmountTextView)
    public TextView totalAmountTextView;    //订单编号: 总金额

    @Bind(R.id.item_bill_detail_list_payTypeTextView)
    public TextView payTypeTextView;    //支付金额

    @Bind(R.id.item_bill_detail_list_orderAmountTextView)
    public TextView orderAmountTextView;    //商品金额

    @Bind(R.id.item_bill_detail_list_activityMoneyTextView)
    public TextView activityMoneyTextView;  //店铺活动

    @Bind(R.id.item_bill_detail_list_shippingFeeTextView)
    public TextView shippingFeeTextView;    //运费

    @Bind(R.id.item_bill_detail_list_systemMoneyTextView)
    public TextView systemMoneyTextView;    //平台服务费

    @Bind(R.id.item_bill_detail_list_siteMoneyTextView)
    public TextView siteMoneyTextView;  //自提佣金

    @Bind(R.id.item_bill_detail_list_lookDetailTextView)
    public TextView lookDetailTextView; //查看订单

    public BillDetailListViewHolder(View itemView) {
        super(itemView);
        // Binds the fields through the matching $$ViewBinder; a missing or retyped id makes
        // construction fail.
        ButterKnife.bind(this,itemView);
        // Stores the holder as the item view's tag so the view can lead back to it.
        itemView.setTag(this);
    }
}
