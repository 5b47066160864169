/*
 * Shows a mixed list of GoodsManagerItemModel goods rows and DividerModel spacers, choosing the
 * view type from each item's class. A goods row shows name, price, ingot deduction, sold and stock
 * counts and image, plus edit, select, sort and shelf-status controls. Each control is tagged with
 * a ViewType and its position and wired to the public clickListener or checkedChangeListener for
 * the owner to dispatch. selectMode swaps the bottom action bar for a checkbox and a sort handle.
 * context is captured when holders are created and used later, during binding, to load the status
 * icons.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.DividerModel;
import com.quatevex.yishopseller.ResponseModel.GoodsManager.GoodsManagerItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsManagerViewHolder;
import com.quatevex.yishopseller.ViewHolder.TaggedViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerAdapter extends RecyclerView.Adapter {

    public View.OnClickListener clickListener;
    public List<Object> items;
    public boolean selectMode;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Every item must be one of the two model classes; anything else maps to -1, which matches no
     * case here.
     */
    private final int TYPE_GOODS = 0, TYPE_DIVIDER = 1;
    private Context context;

    public GoodsManagerAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Kept for the drawable lookups in bindGoodsViewHolder, which runs only after some holder
        // has been created.
        context = viewGroup.getContext();

        switch (viewType) {
            case TYPE_GOODS:
                holder = createGoodsViewHolder(viewGroup);
                break;
            case TYPE_DIVIDER:
                holder = createEmptyViewHolder(viewGroup);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dividers use a static layout, so only goods rows are bound.
        switch (getItemViewType(i)) {
            case TYPE_GOODS:
                bindGoodsViewHolder((GoodsManagerViewHolder) viewHolder, i);
                break;
        }
    }

    private void bindGoodsViewHolder(GoodsManagerViewHolder holder, int position) {
        GoodsManagerItemModel model = (GoodsManagerItemModel) items.get(position);
        holder.item_goods_manager__name.setText(model.getProdName());
        holder.item_goods_manager_money.setText("￥" + model.getJcPrice());
        //拼接最大抵扣金额
        if (model.getAcer() > 0) {
            holder.item_goods_manager_ingot.setText("最高抵扣" + model.getAcer());
        } else {
            holder.item_goods_manager_ingot.setText("无法使用元宝抵扣");
        }

        holder.item_goods_manager_already_sale.setText("已售 " + model.getSoldNum());
        holder.item_goods_manager_no_sale.setText("库存 " + model.getProdStockNum());
        ImageLoader.display(AppUtils.toAbsoluteUrl(model.getProdLogo()), holder.item_goods_manager_photo);

        AppUtils.setViewStatus(holder.item_goods_manager_edit, ViewType.VIEW_TYPE_ITEM_GOODS_MANAGER_EDIT);
        AppUtils.setViewPosition(holder.item_goods_manager_edit, position);
        holder.item_goods_manager_edit.setOnClickListener(clickListener);

        if (selectMode) {//选择模式
            holder.goods_manager_bottom_relative_layout.setVisibility(View.GONE);
            holder.item_goods_manager_checkBox.setVisibility(View.VISIBLE);
            // The listener is attached after setChecked, so changing the checked state here does
            // not reach checkedChangeListener.
            holder.item_goods_manager_checkBox.setOnCheckedChangeListener(null);

            holder.item_goods_manager_checkBox.setChecked(model.isCheck());

            AppUtils.setViewStatus(holder.item_goods_manager_checkBox, ViewType.VIEW_TYPE_GOODS_MANAGER_CHECKBOX);
            AppUtils.setViewPosition(holder.item_goods_manager_checkBox, position);
            // The checkbox tags are set before the listener is attached, so a user toggle reports
            // this row's position.
            holder.item_goods_manager_checkBox.setOnCheckedChangeListener(checkedChangeListener);


            holder.changeSort.setVisibility(View.VISIBLE);
            holder.changeSort.setOnClickListener(clickListener);
            AppUtils.setViewStatus(holder.changeSort, ViewType.VIEW_TYPE_ITEM_GOODS_MANAGER_SORT);
            AppUtils.setViewPosition(holder.changeSort, position);

        } else {
            holder.goods_manager_bottom_relative_layout.setVisibility(View.VISIBLE);
            holder.item_goods_manager_checkBox.setVisibility(View.GONE);
            // The listener is cleared in normal mode so the hidden checkbox reports no changes.
            holder.item_goods_manager_checkBox.setOnCheckedChangeListener(null);


            holder.changeSort.setVisibility(View.GONE);
        }
        // prodStatus 1 shows a red put-on-sale button and the not-on-sale marker. prodStatus 4
        // shows a grey take-off-sale button. Any other value hides the button (INVISIBLE keeps its
        // space) and removes its listener.
        switch (model.getProdStatus()) {
            case 1://显示上架按钮
                holder.notOnSale.setVisibility(View.VISIBLE);
                holder.item_goods_manager_undercarriage.setVisibility(View.VISIBLE);
                holder.item_goods_manager_undercarriage.setText("上架");
                Drawable putOnSaleIcon = context.getResources().getDrawable(R.mipmap.ic_sj_h);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon has zero size.
                putOnSaleIcon.setBounds(0, 0, putOnSaleIcon.getMinimumWidth(), putOnSaleIcon.getMinimumHeight());
                holder.item_goods_manager_undercarriage.setCompoundDrawables(putOnSaleIcon,null,null,null);
                holder.item_goods_manager_undercarriage.setTextColor(Color.parseColor("#f23030"));
                // Separate UP and DOWN tags tell the handler which way to switch the product's
                // shelf state.
                AppUtils.setViewStatus(holder.item_goods_manager_undercarriage, ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_UP);
                AppUtils.setViewPosition(holder.item_goods_manager_undercarriage, position);
                holder.item_goods_manager_undercarriage.setOnClickListener(clickListener);
                break;
            case 4://显示下架按钮
                holder.notOnSale.setVisibility(View.GONE);
                holder.item_goods_manager_undercarriage.setVisibility(View.VISIBLE);
                holder.item_goods_manager_undercarriage.setText("下架");
                Drawable takeOffSaleIcon = context.getResources().getDrawable(R.mipmap.ic_xjl);
                takeOffSaleIcon.setBounds(0, 0, takeOffSaleIcon.getMinimumWidth(), takeOffSaleIcon.getMinimumHeight());
                holder.item_goods_manager_undercarriage.setCompoundDrawables(takeOffSaleIcon,null,null,null);
                holder.item_goods_manager_undercarriage.setTextColor(Color.parseColor("#666666"));

                // The DOWN tag pairs with the take-off-sale button shown in this case.
                AppUtils.setViewStatus(holder.item_goods_manager_undercarriage, ViewType.VIEW_TYPE_GOODS_UNDERCARRIAGE_DOWN);
                AppUtils.setViewPosition(holder.item_goods_manager_undercarriage, position);
                holder.item_goods_manager_undercarriage.setOnClickListener(clickListener);
                break;
            default:
                holder.notOnSale.setVisibility(View.GONE);
                holder.item_goods_manager_undercarriage.setVisibility(View.INVISIBLE);
                holder.item_goods_manager_undercarriage.setOnClickListener(null);
                break;
        }
    }


    public GoodsManagerViewHolder createGoodsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manager_layout, parent, false);
        return new GoodsManagerViewHolder(view);
    }

    /**
     * The divider row is a plain TaggedViewHolder around an empty layout.
     */
    public TaggedViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_goods_list_item_empty, parent, false);
        return new TaggedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // For example, a DividerModel gives 1, a GoodsManagerItemModel gives 0, and any other
        // object gives -1.
        return item instanceof GoodsManagerItemModel ? TYPE_GOODS : item instanceof DividerModel ? TYPE_DIVIDER : -1;
    }
}
