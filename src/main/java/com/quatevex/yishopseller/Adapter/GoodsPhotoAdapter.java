/*
 * Shows goods photo tiles mixed with an add-photo tile in one list, choosing the view type from
 * each item's class. GoodsPhotosModel items become photo tiles and GoodsAddPhotoModel items become
 * the add tile. Both inflate the same layout but use different holder classes. All tiles go to the
 * single clickListener: photo tiles are tagged VIEW_TYPE_BG_PHOTO with their position, and the add
 * tile is tagged VIEW_TYPE_ADD_PHOTO only.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsAddPhotoModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsPhotosModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsAddViewHolder;
import com.quatevex.yishopseller.ViewHolder.GoodsBgViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class GoodsPhotoAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;
    public List<Object> items;
    /**
     * Any other item class maps to -1, which matches neither case in onCreateViewHolder or
     * onBindViewHolder.
     */
    private final int TYPE_BG = 1, TYPE_ADD = 2;

    public GoodsPhotoAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_BG:
                holder = createBgViewHolder(parent);
                break;
            case TYPE_ADD:
                holder = createAddViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BG:
                bindBgViewHolder((GoodsBgViewHolder) holder, position);
                break;
            case TYPE_ADD:
                bindAddViewHolder((GoodsAddViewHolder) holder, position);
                break;
        }
    }

    private GoodsAddViewHolder createAddViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_add_photo, parent, false);
        return new GoodsAddViewHolder(view);
    }

    private GoodsBgViewHolder createBgViewHolder(ViewGroup parent) {
        // Uses the same layout as the add tile; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_add_photo, parent, false);
        return new GoodsBgViewHolder(view);
    }

    private void bindAddViewHolder(GoodsAddViewHolder holder, int position) {

        holder.photo.setBackgroundResource(R.mipmap.add_photo);
        holder.photo.setOnClickListener(clickListener);
        // No position is set, because the add tile is recognised by its type tag alone.
        AppUtils.setViewStatus(holder.photo, ViewType.VIEW_TYPE_ADD_PHOTO);
    }

    private void bindBgViewHolder(GoodsBgViewHolder holder, int position) {
        GoodsPhotosModel model = (GoodsPhotosModel) items.get(position);
        // The default background is set under the photo before the remote image is requested.
        holder.photo.setBackgroundResource(R.mipmap.default_photo);
        ImageLoader.display(AppUtils.toAbsoluteUrl(model.getImgUrl()), holder.photo);
        holder.photo.setOnClickListener(clickListener);
        AppUtils.setViewStatus(holder.photo, ViewType.VIEW_TYPE_BG_PHOTO);
        // The position lets the handler find which GoodsPhotosModel was tapped.
        AppUtils.setViewPosition(holder.photo, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // For example, a GoodsPhotosModel gives 1, a GoodsAddPhotoModel gives 2, and any other
        // object gives -1.
        return item instanceof GoodsPhotosModel ? TYPE_BG : item instanceof GoodsAddPhotoModel ? TYPE_ADD : -1;
    }

}
