/*
 * Holds one classify row: text views for levels one to three, an image and the row's
 * RelativeLayout. The constructor binds all five through ButterKnife, then tags itemView with the
 * holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class ClassifyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_classify_one_levelTextView)
    public TextView classifyOneTextView;
    @Bind(R.id.item_classify_two_levelTextView)
    public TextView classifyTwoTextView;
    @Bind(R.id.item_classify_three_levelTextView)
    public TextView classifyThreeTextView;
    @Bind(R.id.item_classifyImageView)
    public ImageView classifyImageView;
    @Bind(R.id.item_classifyRelativeLayout)
    public RelativeLayout all;

    public ClassifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tagging after binding means a holder read back through getTag() already has its fields
        // set.
        itemView.setTag(this);
    }
}
