/*
 * Holder for the assign row, with an input field, a courier choice label and icon, and a nested
 * RecyclerView, all resolved in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class LogisticsServiceAssignViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_logistics_service_assignEditText)
    public EditText assignEdtiText;

    @Bind(R.id.item_logistics_service_assign_courier_choiceTextView)
    public TextView courierChoiceTextView;

    @Bind(R.id.item_logistics_service_assign_courier_choiceImageView)
    public ImageView courierChoiceImageView;

    @Bind(R.id.fragment_assignRecyclerView)
    public RecyclerView assignRecyclerView;

    public LogisticsServiceAssignViewHolder(View itemView) {
        super(itemView);
        // This constructor does not call setTag, so itemView.getTag() does not yield this holder
        // unless other code sets it.
        ButterKnife.bind(this, itemView);
    }
}
