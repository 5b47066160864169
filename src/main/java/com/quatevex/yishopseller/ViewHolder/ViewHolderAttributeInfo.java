/*
 * Holds an attribute row's name text and selection image. It binds them through ButterKnife and
 * tags the item view with the holder, so the holder can be retrieved from the view with getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderAttributeInfo extends RecyclerView.ViewHolder {
    @Bind(R.id.item_attribute_info_nameTextView)
    public TextView nameTextView;

    @Bind(R.id.item_attribute_info_selectImageView)
    public ImageView selectImageView;

    public ViewHolderAttributeInfo(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
