/*
 * Row holder with one menu text view, bound by id in the constructor; the holder is then stored as
 * the row view's tag for later lookup through getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsListMenuViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_order_logistics_list_menuTextView)
    public TextView orderLogisticsListMenuTextView;

    public OrderLogisticsListMenuViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
