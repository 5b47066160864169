/*
 * Holds one bound TextView and stores itself as the item view's tag, so code holding only the view
 * can recover the holder through getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class StarLevelHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.level)
    public TextView level;

    public StarLevelHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setTag(this);
    }
}
