/*
 * Holds one group order row: the order code and status header, the goods image, name and prices, a
 * tips label, and confirm and refuse labels inside an operate layout.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GroupOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The two fields typed as plain View accept any view class with their ids.
     */
    @Bind(R.id.item_order_bottomLineView)
    public View itemOrderBottomLineView;
    @Bind(R.id.order_code_desc)
    public TextView orderCodeDesc;
    @Bind(R.id.order_code)
    public TextView orderCode;
    @Bind(R.id.order_status)
    public TextView orderStatus;
    @Bind(R.id.item_order_topRelativeLayout)
    public RelativeLayout itemOrderTopRelativeLayout;
    @Bind(R.id.goods_img)
    public ImageView goodsImg;
    @Bind(R.id.goods_name)
    public TextView goodsName;
    @Bind(R.id.goods_price)
    public TextView goodsPrice;
    @Bind(R.id.saved_price)
    public TextView savedPrice;
    @Bind(R.id.item_order_moneyInfoUpLineView)
    public View itemOrderMoneyInfoUpLineView;
    @Bind(R.id.order_tips)
    public TextView orderTips;
    /**
     * confirm and refuse are exposed as TextViews; the adapter decides their text, visibility and
     * click behaviour.
     */
    @Bind(R.id.confirm)
    public TextView confirm;
    @Bind(R.id.refuse)
    public TextView refuse;
    @Bind(R.id.item_order_orderOperateLinerLayout)
    public LinearLayout itemOrderOrderOperateLinerLayout;

    public GroupOrderViewHolder(View itemView) {
        super(itemView);
        // Binding fills all fourteen fields; reading any of them before this line gives null.
        ButterKnife.bind(this, itemView);
        // The tag lets code holding only the row view get this holder back through getTag.
        itemView.setTag(this);
    }
}
