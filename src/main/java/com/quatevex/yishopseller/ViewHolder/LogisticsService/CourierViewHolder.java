/*
 * Holds the widgets of one courier row: a choice layout and button plus name, state, work, phone
 * and distance labels. Its constructor resolves them all at once.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CourierViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_courier_choiceLayout)
    public RelativeLayout choiceLayout;

    @Bind(R.id.item_courier_choiceImageButton)
    public ImageButton choiceImageButton;

    @Bind(R.id.item_courier_nameTextView)
    public TextView nameTextView;

    @Bind(R.id.item_courier_stateTextView)
    public TextView stateTextView;

    @Bind(R.id.item_courier_workTextView)
    public TextView workTextView;

    @Bind(R.id.item_courier_phoneTextView)
    public TextView phoneTextView;

    @Bind(R.id.item_courier_distanceTextView)
    public TextView distanceTextView;

    /**
     * The bind call must come after super so itemView is attached. Once the constructor returns,
     * every annotated field is non-null.
     */
    public CourierViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The tag maps the row view back to this holder for listeners that receive only the view.
        itemView.setTag(this);
    }
}
