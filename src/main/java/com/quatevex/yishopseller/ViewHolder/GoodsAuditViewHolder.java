/*
 * Holds the views of one RecyclerView item: a checkbox, an image and eight text views. The
 * constructor binds all ten public fields through ButterKnife and then tags the item view with the
 * holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsAuditViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goods_manager_audit_checkBox)
    public CheckBox item_goods_manager_audit_checkBox;
    @Bind(R.id.item_goods_manager_audit_photo)
    public ImageView item_goods_manager_audit_photo;
    @Bind(R.id.item_goods_manager_audit_name)
    public TextView item_goods_manager_audit_name;
    @Bind(R.id.item_goods_manager_audit_type)
    public TextView item_goods_manager_audit_type;
    @Bind(R.id.item_goods_manager_audit_money)
    public TextView item_goods_manager_audit_money;
    @Bind(R.id.item_goods_manager_audit_ingot)
    public TextView item_goods_manager_audit_ingot;
    @Bind(R.id.item_goods_manager_audit_already_sale)
    public TextView item_goods_manager_audit_already_sale;
    @Bind(R.id.item_goods_audit_manager_no_sale)
    public TextView item_goods_audit_manager_no_sale;
    @Bind(R.id.item_goods_manager_audit_edit)
    public TextView item_goods_manager_audit_edit;
    @Bind(R.id.item_goods_manager_audit_submit)
    public TextView item_goods_manager_audit_submit;

    /**
     * Binding runs before setTag, so the holder is already filled by the time other code can fetch
     * it from the view with getTag(). setTag replaces any tag the view carried before.
     */
    public GoodsAuditViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }
}
