/*
 * Holds one required goods attribute row: text for the attribute name and its selected value, an
 * arrow image, a nested CommonRecyclerView, a text input and a line view. The constructor binds
 * all six through ButterKnife, then tags the item view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonRecyclerView;

public class ViewHolderGoodsRequiredAttribute extends RecyclerView.ViewHolder {

    @Bind(R.id.item_goods_required_attribute_nameTextView)
    public TextView nameTextView;

    @Bind(R.id.item_goods_required_attribute_selectedAttributeNameTextView)
    public TextView selectedAttributeNameTextView;

    @Bind(R.id.item_goods_required_attribute_arrowImageView)
    public ImageView arrowImageView;

    @Bind(R.id.item_goods_required_attribute_recyclerView)
    public CommonRecyclerView recyclerView;

    @Bind(R.id.item_goods_required_attribute_textEditText)
    public EditText textEditText;

    /**
     * Typed as plain View, so any widget under this id binds without a type check.
     */
    @Bind(R.id.item_goods_required_attribute_lineView)
    public View lineView;

    public ViewHolderGoodsRequiredAttribute(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
