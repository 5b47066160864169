/*
 * Holds the one TextView of a delayed-order row. The constructor only hands the row view to
 * BaseViewHolder, and the field stays null until the binder fills it.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.binding.BaseViewHolder;

public class DelayOrderViewHolder extends BaseViewHolder {

    @Bind(R.id.item_delay_orderTextView)
    public TextView delayOrderTextView;

    public DelayOrderViewHolder(View itemView) {
        super(itemView);
    }
}
