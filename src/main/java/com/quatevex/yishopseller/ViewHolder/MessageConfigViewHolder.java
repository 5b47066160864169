/*
 * Holds the label and image of one message setting row in a RecyclerView.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class MessageConfigViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_message_config_itemTextView)
    public TextView textView;

    @Bind(R.id.fragment_message_config_itemImageView)
    public ImageView openImageView;

    public MessageConfigViewHolder(View itemView) {
        super(itemView);
        // This constructor binds the fields but, unlike the goods and order holders, does not
        // store the holder in the view's tag, so getTag on this row's view does not return it.
        ButterKnife.bind(this, itemView);
    }
}
