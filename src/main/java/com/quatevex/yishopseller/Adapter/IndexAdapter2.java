/*
 * Drives the home screen's RecyclerView from one mixed items list holding four view-model classes.
 * getItemViewType maps each model class to a code from 0 to 3, and onCreateViewHolder and
 * onBindViewHolder use those same codes to pick the layout, the holder cast and the bind method.
 * Every clickable view shares the single clickListener. Before the listener is attached, each view
 * is tagged through AppUtils.setViewStatus with a ViewType constant, so one handler can tell the
 * targets apart. The caller fills items and sets clickListener before the list is shown.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.Index.IndexBottomViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.IndexMenuViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.LocalLiveIndexCenterViewHolder;
import com.quatevex.yishopseller.ViewHolder.Index.LocalLiveIndexTopViewHolder;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexBottomModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexCenterModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexMenuModel;
import com.quatevex.yishopseller.ViewModel.Index.ViewIndexTopModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的 RecyclerView 适配器
 */
public class IndexAdapter2 extends RecyclerView.Adapter {
    /**
     * List order is display order. Entries must be one of the four index view-model classes: any
     * other object maps to type -1, and onCreateViewHolder throws for it.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Shared by every tappable view. The order-button wrappers in bindCenter call it directly, so
     * it must be set before those buttons are tapped.
     */
    public View.OnClickListener clickListener;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;

        // These cases must stay in step with the codes returned by getItemViewType and the casts
        // in onBindViewHolder.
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
                // Reached by type -1, which getItemViewType returns for an unknown model class.
                throw new IllegalArgumentException("Cannot create view holder" + " for type:" + viewType);
        }

        return viewHolder;
    }

    private RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_bottom, parent, false);
        return new IndexBottomViewHolder(view);
    }

    private RecyclerView.ViewHolder createCenterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_locallive_index_center, parent, false);
        return new LocalLiveIndexCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is looked up again from the item at this position, so the holder and model
        // casts below match the holder created for that same type.
        switch (getItemViewType(position)) {
            case 0:
                bindMenu((IndexMenuViewHolder) viewHolder, (ViewIndexMenuModel) items.get(position));
                break;
            case 1:
                bindTop((LocalLiveIndexTopViewHolder) viewHolder, (ViewIndexTopModel) items.get(position));
                break;
            case 2:
                bindCenter((LocalLiveIndexCenterViewHolder) viewHolder, (ViewIndexCenterModel) items.get(position));
                break;
            case 3:
                bindBottom((IndexBottomViewHolder) viewHolder, (ViewIndexBottomModel) items.get(position));
                break;
            default:
                break;
        }
    }

    private void bindBottom(IndexBottomViewHolder viewHolder, ViewIndexBottomModel item) {
        viewHolder.textView.setText(item.content);

        // The status tag tells the shared click listener that the tap came from the bottom article
        // entry.
        AppUtils.setViewStatus(viewHolder.layout, ViewType.VIEW_TYPE_ARTICLE);

        viewHolder.layout.setOnClickListener(clickListener);
    }

    private void bindCenter(final LocalLiveIndexCenterViewHolder viewHolder, ViewIndexCenterModel item) {
        // A badge is shown only when its count is positive. INVISIBLE rather than GONE keeps the
        // badge's space, so the layout doesn't shift.
        if (item.takeOutOrderCount > 0) {
            viewHolder.takeoutOrderCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.takeoutOrderCount.setVisibility(View.INVISIBLE);
        }

        if (item.groupOrderCount > 0) {
            viewHolder.groupOrderCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.groupOrderCount.setVisibility(View.INVISIBLE);
        }

        if (item.scavengingOrderCount > 0) {
            viewHolder.scavengingOrderCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.scavengingOrderCount.setVisibility(View.INVISIBLE);
        }

        // 外卖订单
        AppUtils.setViewStatus(viewHolder.takeoutOrder, ViewType.VIEW_TYPE_ORDER_TAKEOUT);

        // Tapping hides the badge right away, then forwards the tap. The model count is unchanged,
        // so a later bind with a positive count shows the badge again.
        viewHolder.takeoutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is captured as final so the handler can reach this row's badge.
                viewHolder.takeoutOrderCount.setVisibility(View.INVISIBLE);
                clickListener.onClick(v);
            }
        });

        // 团购订单
        AppUtils.setViewStatus(viewHolder.groupOrder, ViewType.VIEW_TYPE_ORDER_GROUP);

        viewHolder.groupOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.groupOrderCount.setVisibility(View.INVISIBLE);
                clickListener.onClick(v);
            }
        });

        // 扫码订单
        AppUtils.setViewStatus(viewHolder.scavengingOrder, ViewType.VIEW_TYPE_ORDER_SCAN);

        viewHolder.scavengingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.scavengingOrderCount.setVisibility(View.INVISIBLE);
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when the item matches none of the four model classes.
        int viewType = -1;

        Object item = items.get(position);

        // Each check relies on instanceof, so a subclass of a model is shown as its parent's row
        // type.
        if (item instanceof ViewIndexMenuModel) {
            viewType = 0;
        } else if (item instanceof ViewIndexTopModel) {
            viewType = 1;
        } else if (item instanceof ViewIndexCenterModel) {
            viewType = 2;
        } else if (item instanceof ViewIndexBottomModel) {
            viewType = 3;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindMenu(IndexMenuViewHolder viewHolder, ViewIndexMenuModel item) {
        viewHolder.menuImageView.setImageResource(item.icon);
        // Size and colour are set on every bind, so each menu cell looks the same whatever holder
        // it reuses.
        viewHolder.menuTextView.setTextSize(14.0f);
        viewHolder.menuTextView.setTextColor(Color.parseColor("#666666"));
        viewHolder.menuTextView.setText(item.title);

        // Each menu entry carries its own ViewType code, which the shared listener reads to tell
        // entries apart. The edge flag is passed to AppUtils for the cell's layout.
        AppUtils.setViewStatus(viewHolder.itemView, item.viewType);
        AppUtils.setViewEdge(viewHolder.itemView, item.isEdge);

        viewHolder.itemView.setOnClickListener(clickListener);
    }

    private void bindTop(LocalLiveIndexTopViewHolder viewHolder, ViewIndexTopModel item) {
        // 设置店铺名
        viewHolder.shopName.setText(item.name);

        // 设置今日收益
        viewHolder.interestTextView.setText(TextUtils.isEmpty(item.interest) ? "0" : item.interest);

        // 设置今日订单
        viewHolder.orderTextView.setText(TextUtils.isEmpty(item.order) ? "0" : item.order);

        // 设置排名
        viewHolder.rankingTextView.setText(TextUtils.isEmpty(item.guagua_rank) ? "0" : item.guagua_rank);

        // 判断是否需要从网络加载图片
        if (!AppUtils.isEmptyText(item.shop_image)) {
            // The logo view's tag stores the image path it last loaded. When a rebind brings the
            // same path, the view's tag already equals it and the load is skipped. A new or
            // missing tag starts a fresh load.
            if (AppUtils.isNull(viewHolder.logo.getTag(R.id.tag_adapter_image)) || !viewHolder.logo.getTag(R.id.tag_adapter_image).equals(item.shop_image)) {
                // The stored path may be relative, so it is converted to an absolute URL before
                // loading.
                ImageLoader.load(AppUtils.toAbsoluteUrl(item.shop_image), viewHolder.logo);

                // The tag is updated only after the load starts, so it always holds the path of
                // the newest request.
                viewHolder.logo.setTag(R.id.tag_adapter_image, item.shop_image);
            }
        }

        // Each top-area target gets its own ViewType tag, so the shared clickListener can route
        // logo, income, orders, shop code and ranking taps separately.
        AppUtils.setViewStatus(viewHolder.logo, ViewType.VIEW_TYPE_LOGO);
        AppUtils.setViewStatus(viewHolder.todayIncomeLayout, ViewType.VIEW_TYPE_FINANCE);
        AppUtils.setViewStatus(viewHolder.todayOrdersLayout, ViewType.VIEW_TYPE_ORDER);
        AppUtils.setViewStatus(viewHolder.shopCode, ViewType.VIEW_TYPE_SHOPCODE);
        AppUtils.setViewStatus(viewHolder.rankingLayout, ViewType.VIEW_TYPE_RAKING);

        viewHolder.shopName.setOnClickListener(clickListener);
        viewHolder.logo.setOnClickListener(clickListener);
        viewHolder.todayIncomeLayout.setOnClickListener(clickListener);
        viewHolder.todayOrdersLayout.setOnClickListener(clickListener);
        viewHolder.shopCode.setOnClickListener(clickListener);
        viewHolder.rankingLayout.setOnClickListener(clickListener);
    }

    private IndexMenuViewHolder createMenuViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_menu, parent, false);
        return new IndexMenuViewHolder(view);
    }

    private LocalLiveIndexTopViewHolder createTopViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_locallive_index_top, parent, false);
        return new LocalLiveIndexTopViewHolder(view);
    }
}
