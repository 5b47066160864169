/*
 * Shows comment images from ImageModel items as thumbnails and opens a full-size preview when one
 * is tapped. createItemViewHolder records the parent's Context, and the click handler later uses
 * it to build ImagePreviewDialog. Each tap collects every item's URL and starts the preview at the
 * tapped position.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Comment.ImageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsListGoodsImageViewHolder;
import com.quatevex.yishopseller.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter {
    Context context;
    public List<ImageModel> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((OrderLogisticsListGoodsImageViewHolder) holder, position);
    }

    public OrderLogisticsListGoodsImageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the Context for the click handler's dialog. This is the only place the field is
        // set, so it stays null until the first holder is created.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_image, parent, false);
        return new OrderLogisticsListGoodsImageViewHolder(view);
    }

    public void bindItemViewHolder(OrderLogisticsListGoodsImageViewHolder holder, final int position) {
        ImageModel model = this.items.get(position);

        // A non-empty URL is made absolute with AppUtils.toAbsoluteUrl and then loaded; an empty
        // one shows the pl_image placeholder instead.
        if (!AppUtils.isEmptyText(model.getEvalImgUrl())) {
            ImageLoader.load(AppUtils.toAbsoluteUrl(model.getEvalImgUrl()), holder.orderLogisticsListGoodsImageImageView);
        } else {
            holder.orderLogisticsListGoodsImageImageView.setImageResource(R.mipmap.pl_image);
        }

        // View Click
        holder.orderLogisticsListGoodsImageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 构建大图预览
                List<String> mRealUrl = new ArrayList<>();
                // Adds one URL per item as getEvalImgUrl returns it, so list index i matches
                // adapter position i and setCurrentPosition(position) opens the tapped image. For
                // example, tapping position 2 of four images opens the third.
                for (ImageModel model : items) {
                    mRealUrl.add(model.getEvalImgUrl());
                }
                ImagePreviewDialog dialog = new ImagePreviewDialog.Builder(context).setImageUrls(mRealUrl).build();
                dialog.setCurrentPosition(position);
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
