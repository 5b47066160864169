/*
 * Shows a goods description as rows of editable text (model type 0) or images (type 1).
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends the row to the text or image binder. Text rows report edits to the shared
 * textChangeListener through per-EditText watchers. Image rows share onImageClickListener and
 * carry their row position on the view. readOnly is read at each text bind, so changing it only
 * shows after a rebind.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lyzb.jbxsj.R;
import com.quatevex.common.adapter.TextWatcherAdapter;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsDescribeAddImageViewHolder;
import com.quatevex.yishopseller.ViewHolder.GoodsDescribeAddTextViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品描述
 */

public class GoodsDescribeAdapter extends RecyclerView.Adapter {

    /**
     * When true, text rows are bound without focus or cursor, so their content shows but cannot be
     * edited.
     */
    public boolean readOnly = false;

    public List<GoodsDescribeModel> items = new ArrayList<>();
    public View.OnClickListener onImageClickListener;
    public TextWatcherAdapter.TextChangeListener textChangeListener;

    /**
     * Holders are recycled across rows, so this map is how a rebind finds the watcher the previous
     * row left on the same EditText.
     */
    private final Map<EditText, TextWatcherAdapter> textWatchers = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only types 0 and 1 produce a holder, matching the two values getItemViewType maps from
        // model.type.
        switch (viewType) {
            case 0://文本
                holder = createTextViewHolder(parent, R.layout.item_goods_describe_add_text);
                break;
            case 1://图片
                holder = createImageViewHolder(parent, R.layout.item_goods_describe_add_image);
                break;
        }
        return holder;
    }

    private RecyclerView.ViewHolder createImageViewHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GoodsDescribeAddImageViewHolder(view);
    }

    private RecyclerView.ViewHolder createTextViewHolder(ViewGroup parent, int layout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GoodsDescribeAddTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindTextViewHolder(((GoodsDescribeAddTextViewHolder)holder), position);
                break;
            case 1:
                bindImageViewHolder(((GoodsDescribeAddImageViewHolder)holder), position);
                break;
        }
    }

    private void bindImageViewHolder(GoodsDescribeAddImageViewHolder holder, int positon) {
        String imageUrl = items.get(positon).content;
        // An empty URL clears any recycled image and shows the placeholder as a background instead
        // of loading.
        if (AppUtils.isEmptyText(imageUrl)) {
            holder.addImageView.setImageDrawable(null);
            holder.addImageView.setBackgroundResource(R.mipmap.pl_image);
        } else {
            ImageLoader.loadImage(AppUtils.toAbsoluteUrl(imageUrl), holder.addImageView);
        }

        holder.addImageView.setOnClickListener(onImageClickListener);
        // The shared click listener receives only the View, so the kind and row position recorded
        // here are how it tells images apart.
        AppUtils.setViewStatus(holder.addImageView, ViewType.VIEW_TYPE_EDIT_IMAGE);
        AppUtils.setViewPosition(holder.addImageView, positon);
    }

    private void bindTextViewHolder(GoodsDescribeAddTextViewHolder holder, int positon) {
        // Without this removal, a recycled EditText would keep firing the previous binding's
        // watcher alongside the new one.
        TextWatcherAdapter oldWatcher = textWatchers.get(holder.addTextEditText);
        if (oldWatcher != null) {
            holder.addTextEditText.removeTextChangedListener(oldWatcher);
        }
        TextWatcherAdapter watcher = new TextWatcherAdapter(holder.addTextEditText, this.textChangeListener);
        holder.addTextEditText.addTextChangedListener(watcher);
        textWatchers.put(holder.addTextEditText, watcher);
        // The tag is set before setText, so anything reading the tag while the text changes sees
        // the new row position.
        holder.addTextEditText.setTag(positon);
        holder.addTextEditText.setText(items.get(positon).content);

        setEditTextReadOnly(holder.addTextEditText , readOnly);
    }

    private void setEditTextReadOnly (EditText editText , boolean read){

        // Passing false restores all three flags, so a row bound read-only becomes editable again
        // once readOnly is cleared and the row rebinds.
        editText.setFocusable(!read);
        editText.setCursorVisible(!read);
        editText.setFocusableInTouchMode(!read);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        GoodsDescribeModel model = items.get(position);
        // Type 0 is text and 1 is image; any other type yields -1.
        return model.type == 0 ? 0 : (model.type == 1 ? 1 : -1);
    }
}
