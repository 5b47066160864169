/*
 * Builds the seller home screen as one RecyclerView with four kinds of row: menu entries, a shop
 * header, an unshipped-order count row and a bottom text row. The owner fills items with the
 * matching view models. getItemViewType maps each model to a code from 0 to 3, onCreateViewHolder
 * inflates the layout for that code, and onBindViewHolder casts the holder and the model by the
 * same code. Each tappable view gets a view type through AppUtils and the one shared
 * clickListener, so what a tap does is decided by that listener, not here.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.Index.IndexBottomViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexCenterViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexMenuViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexTopViewHolder;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexBottomModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexCenterModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 列表
 */

public class IndexAdapter extends RecyclerView.Adapter {

    /**
     * Holds the rows in display order. An object of any other type makes getItemViewType return
     * -1, and onCreateViewHolder then throws for that type.
     */
    public List<Object> items;

    public View.OnClickListener clickListener;
    /**
     * The count view's layout text size in pixels, read each time a center holder is created. It
     * is used to restore the size after a "99+" row shrank it, and it stays 0 until the first
     * center holder exists.
     */
    private float centerCountTextSize;
    public IndexAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof ViewIndexMenuModel) {
            return 0;//菜单
        } else if (object instanceof ViewIndexTopModel) {
            return 1;//商家信息
        } else if (object instanceof ViewIndexCenterModel) {
            return 2;//订单未发货
        } else if (object instanceof ViewIndexBottomModel) {
            return 3;
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = createMenuViewHolder(parent);
                break;
            case 1:
                viewHolder = createTopViewHolder(parent);
                break;
            case 2:
                viewHolder = createCenterViewHolder(parent);
                break;
            case 3:
                viewHolder = createBottomViewHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("Cannot create view holder for type:" + viewType);
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_bottom, parent, false);
        return new IndexBottomViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createCenterViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_center, parent, false);
        IndexCenterViewHolder centerViewHolder = new IndexCenterViewHolder(itemView);
        // getTextSize returns pixels, which is why bindCenterViewHolder restores the size with
        // COMPLEX_UNIT_PX.
        centerCountTextSize = centerViewHolder.messageCountTextView.getTextSize();
        return centerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                bindMenuViewHolder((IndexMenuViewHolder) holder, (ViewIndexMenuModel) items.get(position));
                break;
            case 1:
                bindTopViewHolder((IndexTopViewHolder) holder, (ViewIndexTopModel) items.get(position));
                break;
            case 2:
                bindCenterViewHolder((IndexCenterViewHolder) holder, (ViewIndexCenterModel) items.get(position));
                break;
            case 3:
                bindBottomViewHolder((IndexBottomViewHolder) holder, (ViewIndexBottomModel) items.get(position));
                break;
        }
    }

    private void bindBottomViewHolder(IndexBottomViewHolder holder, ViewIndexBottomModel model) {
        holder.textView.setText(model.content);

        // The bottom row gets no position tag; its view type alone identifies it to the listener.
        AppUtils.setViewStatus(holder.layout, ViewType.VIEW_TYPE_ARTICLE);
        holder.layout.setOnClickListener(clickListener);
    }

    private void bindCenterViewHolder(IndexCenterViewHolder holder, ViewIndexCenterModel model) {
        holder.textView.setText(model.content);
        // messageCount is parsed as an integer. Values above 99 are capped: "150" shows "99+" at
        // 9sp, while "42" is shown as it is at the saved layout size.
        if (Integer.parseInt(model.messageCount) > 99) {
            holder.messageCountTextView.setText("99+");
            holder.messageCountTextView.setTextSize(9);
        } else {
            holder.messageCountTextView.setText(model.messageCount);
            // Holders are recycled, so the size has to be reset here. Otherwise a row that once
            // showed "99+" would keep the smaller size.
            holder.messageCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerCountTextSize);
        }

        AppUtils.setViewStatus(holder.layout, ViewType.VIEW_TYPE_ORDER_UNSHIPPED);
        holder.layout.setOnClickListener(clickListener);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    private void bindMenuViewHolder(IndexMenuViewHolder holder, ViewIndexMenuModel model) {
        holder.menuImageView.setImageResource(model.icon);
        holder.menuTextView.setText(model.title);
        // Only the badge's visibility is set here, not its text. "-1" and "0" both hide it, and
        // any other string shows it.
        if (model.messageCount.equals("-1") || model.messageCount.equals("0")) {
            holder.messageCountTextView.setVisibility(View.GONE);
        } else {
            holder.messageCountTextView.setVisibility(View.VISIBLE);
        }

        // Each menu model supplies its own view type and edge flag, which are passed to AppUtils
        // together with the item view.
        AppUtils.setViewStatus(holder.itemView, model.viewType);
        AppUtils.setViewEdge(holder.itemView, model.isEdge);
        holder.itemView.setOnClickListener(clickListener);
    }

    private void bindTopViewHolder(IndexTopViewHolder holder, ViewIndexTopModel model) {
        holder.nameTextView.setText(model.name);
        holder.interestTextView.setText(model.interest);
        holder.orderTextView.setText(model.order);
        holder.guaguaRank.setText(model.guagua_rank);

        // The logo is reloaded only when shop_image differs from the path saved in the view's tag,
        // so rebinding the header for the same shop does not start the load again. With an empty
        // path, the previous image and tag are left as they are.
        if (!AppUtils.isEmptyText(model.shop_image)) {
            if (AppUtils.isEmptyObject(holder.logoImageView.getTag(R.id.tag_adapter_image)) || !holder.logoImageView.getTag(R.id.tag_adapter_image).equals(model.shop_image)) {
                ImageLoader.load(AppUtils.toAbsoluteUrl(model.shop_image), holder.logoImageView);
                // The raw path is saved rather than the absolute URL, so the comparison above
                // checks like against like.
                holder.logoImageView.setTag(R.id.tag_adapter_image, model.shop_image);
            }
        }

        AppUtils.setViewStatus(holder.logoImageView, ViewType.VIEW_TYPE_LOGO);
        AppUtils.setViewStatus(holder.todayIncomeLayout, ViewType.VIEW_TYPE_FINANCE);
        AppUtils.setViewStatus(holder.todayOrdersLayout, ViewType.VIEW_TYPE_ORDER);
        AppUtils.setViewStatus(holder.shopCode, ViewType.VIEW_TYPE_SHOPCODE);
        AppUtils.setViewStatus(holder.ranking, ViewType.VIEW_TYPE_RANKING);

        holder.nameTextView.setOnClickListener(clickListener);
        holder.logoImageView.setOnClickListener(clickListener);
        holder.todayIncomeLayout.setOnClickListener(clickListener);
        holder.todayOrdersLayout.setOnClickListener(clickListener);
        holder.shopCode.setOnClickListener(clickListener);
        holder.ranking.setOnClickListener(clickListener);
    }


    private IndexMenuViewHolder createMenuViewHolder(ViewGroup parent) {
        View menuView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_menu, parent, false);
        return new IndexMenuViewHolder(menuView);
    }

    private IndexTopViewHolder createTopViewHolder(ViewGroup parent) {
        View topView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_top, parent, false);
        return new IndexTopViewHolder(topView);
    }
}
