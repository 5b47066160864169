/*
 * Holds a footer row's TextView and ProgressBar, binds them in the constructor, and stores itself
 * as the row view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.layout_footer_view_noMoreTextView)
    public TextView noMoreTextView;
    @Bind(R.id.layout_footer_view_loadingImageView)
    public ProgressBar loadingImageView;

    public FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Set after binding, so code that has only itemView can get back a fully bound holder
        // through getTag and a cast.
        itemView.setTag(this);
    }
}
