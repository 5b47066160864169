/*
 * Shows goods that can be imported, followed by a footer row, in a RecyclerView. The owner fills
 * the public items list with GoodsInfoModel and NoMoreItemModel objects. getItemViewType turns
 * each item into a type code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder sends the holder to the bind method for the same code. Taps are not handled
 * here: the import button and the image of each goods row get an action tag and a row-position tag
 * through AppUtils, and both go to the shared clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsSystemViewHolder;
import com.quatevex.yishopseller.ViewHolder.NoMoreViewHolder;
import com.quatevex.yishopseller.ViewModel.NoMoreItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品导入 列表
 */

public class GoodsImportAdapter extends RecyclerView.Adapter {

    /**
     * Holds goods rows and footer rows in display order. Both the view type and the binding are
     * read from this list by position, so the list must match what the RecyclerView was last told
     * about.
     */
    public List<Object> items;

    /**
     * Set on the import button and the image of every goods row. Because those views carry status
     * and position tags, one listener can serve both kinds of tap and every row.
     */
    public View.OnClickListener clickListener;

    public GoodsImportAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 0 for a goods row, 1 for the footer and -1 for any other object.
        // onCreateViewHolder and onBindViewHolder switch on these same numbers.
        Object object = items.get(position);
        if (object instanceof GoodsInfoModel) {
            return 0;//商品信息
        } else if (object instanceof NoMoreItemModel) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0://商品信息
                viewHolder = createGoodsSystemViewHolder(parent, R.layout.item_goods_system);
                break;
            case 1:
                viewHolder = createNoMoreViewHolder(parent, R.layout.layout_footer_view);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createGoodsSystemViewHolder(ViewGroup parent, int layout) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GoodsSystemViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createNoMoreViewHolder(ViewGroup parent, int layout) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new NoMoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindGoodsSystemViewHolder((GoodsSystemViewHolder) holder, position);
                break;
            case 1:
                NoMoreItemModel item = (NoMoreItemModel) items.get(position);
                bindNoMoreViewHolder((NoMoreViewHolder) holder, item, position);
                break;
        }
    }

    private void bindNoMoreViewHolder(NoMoreViewHolder holder, NoMoreItemModel item, int position) {
        holder.noMoreTextView.setText(item.noMoreTip);
    }

    private void bindGoodsSystemViewHolder(GoodsSystemViewHolder holder, int position) {
        // The same position is used for the cast here and for the position tags set further down,
        // so a tap reports the row that was bound.
        GoodsInfoModel model = (GoodsInfoModel) items.get(position);

        //当只有一条导入数据，不显示顶部区域
        if (items.size() == 1) {
            // items.size() counts the footer as well. One goods item plus a footer gives a size of
            // 2, so the area stays visible; it is hidden only when the list holds a single entry.
            holder.goodsImportAreaView.setVisibility(View.GONE);
        } else {
            holder.goodsImportAreaView.setVisibility(View.VISIBLE);
        }

        holder.goodsImportNameTextView.setText(model.goods_name);
        // The price string is shown as received, with only the currency sign and a space in front.
        // For example, "12.50" is shown as "￥ 12.50".
        holder.goodsImportPriceTextView.setText("￥ " + model.goods_price);

        // When there is no image path, the placeholder is set explicitly, which also replaces any
        // image left on a recycled holder.
        if (!AppUtils.isEmptyText(model.goods_image)) {
            ImageLoader.load(AppUtils.toAbsoluteUrl(model.goods_image), holder.goodsImportImageView);
        } else {
            holder.goodsImportImageView.setImageResource(R.mipmap.pl_image);
        }

        // An empty lib_goods_id shows the import label (导入). Any other value shows the re-import
        // label (重新导入) with its own text colour and background. All three properties are set in
        // both branches, so a recycled row never mixes the two styles.
        if (AppUtils.isEmptyText(model.lib_goods_id)) {
            holder.goodsImportTextView.setText("导入");
            holder.goodsImportTextView.setTextColor(Color.parseColor("#F23030"));
            holder.goodsImportTextView.setBackgroundResource(R.drawable.shape_red_button_one);
        } else {
            holder.goodsImportTextView.setText("重新导入");
            holder.goodsImportTextView.setTextColor(Color.parseColor("#F4A821"));
            holder.goodsImportTextView.setBackgroundResource(R.drawable.shape_orange_button_one);
        }

        // The status tag says which action the view stands for, and the position tag says which
        // row it belongs to. Together they let the shared listener tell an import tap from an
        // image tap and find the model in items.
        AppUtils.setViewStatus(holder.goodsImportTextView, ViewType.VIEW_TYPE_IMPORT_GOODS);
        AppUtils.setViewPosition(holder.goodsImportTextView, position);
        holder.goodsImportTextView.setOnClickListener(clickListener);

        AppUtils.setViewStatus(holder.goodsImportImageView, ViewType.VIEW_TYPE_GOODS_LARGER_IMAGE);
        AppUtils.setViewPosition(holder.goodsImportImageView, position);
        holder.goodsImportImageView.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
