/*
 * Row holder for the logo entry, holding a circular image view filled by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopConfigLogoViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.fragment_shop_config_item_imageView)
    public CircleImageView imageView;

    public ShopConfigLogoViewHolder(View itemView) {
        super(itemView);
        // Bound once here, so imageView is set for the holder's lifetime.
        ButterKnife.bind(this, itemView);
    }
}
