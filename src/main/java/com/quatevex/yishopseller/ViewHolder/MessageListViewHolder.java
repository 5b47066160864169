/*
 * Holds the title, time and read labels of a message list row.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lyzb.jbxsj.R;
import com.quatevex.common.binding.BaseViewHolder;

public class MessageListViewHolder extends BaseViewHolder {

    @Bind(R.id.item_message_list_titleTextView)
    public TextView title;

    @Bind(R.id.item_message_list_timeTextView)
    public TextView time;

    @Bind(R.id.activity_root_tab_cart_badgeTextView)
    public TextView read;

    public MessageListViewHolder(View itemView) {
        // This class never calls ButterKnife.bind or setTag itself. The @Bind fields are filled
        // only if BaseViewHolder or a caller binds this holder.
        super(itemView);
    }
}
