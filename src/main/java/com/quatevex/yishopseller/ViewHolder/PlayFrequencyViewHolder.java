/*
 * Row holder with a container layout, a text view and an image view; the constructor binds them by
 * id and stores the holder as the row view's tag.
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

public class PlayFrequencyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_play_frequency_layout)
    public RelativeLayout layout;
    @Bind(R.id.item_play_frequency_textView)
    public TextView textView;
    @Bind(R.id.item_play_frequency_imageView)
    public ImageView imageView;

    public PlayFrequencyViewHolder(View view) {
        super(view);
        // After this call all three fields are set; a layout lacking one of the ids makes
        // ButterKnife throw here.
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
