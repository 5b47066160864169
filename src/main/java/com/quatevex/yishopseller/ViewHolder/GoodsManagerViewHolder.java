/*
 * Holds the twelve views of one RecyclerView item: two images, a checkbox, seven text views and
 * two RelativeLayouts. The constructor fills them through ButterKnife and then tags the item view
 * with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsManagerViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goods_manager_photo)
    public ImageView item_goods_manager_photo;
    @Bind(R.id.notOnSale)
    public RelativeLayout notOnSale;
    @Bind(R.id.item_goods_manager_checkBox)
    public CheckBox item_goods_manager_checkBox;
    @Bind(R.id.item_goods_manager__name)
    public TextView item_goods_manager__name;
    @Bind(R.id.item_goods_manager_money)
    public TextView item_goods_manager_money;
    @Bind(R.id.item_goods_manager_ingot)
    public TextView item_goods_manager_ingot;
    @Bind(R.id.item_goods_manager_already_sale)
    public TextView item_goods_manager_already_sale;
    @Bind(R.id.item_goods_manager_no_sale)
    public TextView item_goods_manager_no_sale;
    @Bind(R.id.item_goods_manager_undercarriage)
    public TextView item_goods_manager_undercarriage;
    @Bind(R.id.item_goods_manager_edit)
    public TextView item_goods_manager_edit;
    @Bind(R.id.goods_manager_bottom_relative_layout)
    public RelativeLayout goods_manager_bottom_relative_layout;
    @Bind(R.id.changeSort)
    public ImageView changeSort;


    /**
     * The order matters: setTag comes after bind, so any code that later gets this holder through
     * view.getTag() finds all twelve fields already assigned. setTag also replaces whatever tag
     * the view held before.
     */
    public GoodsManagerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }

}
