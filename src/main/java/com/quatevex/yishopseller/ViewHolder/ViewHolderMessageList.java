/*
 * Message list row holder with title, time and read TextViews. The constructor binds them and tags
 * the item view with the holder for later getTag() lookups.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ViewHolderMessageList  extends RecyclerView.ViewHolder {

    @Bind(R.id.item_message_list_titleTextView)
    public TextView title;

    @Bind(R.id.item_message_list_timeTextView)
    public TextView time;

    @Bind(R.id.activity_root_tab_cart_badgeTextView)
    public TextView read;

    public ViewHolderMessageList(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
