/*
 * Drives one list that can show four kinds of selectable rows: receiving addresses, shipping
 * templates, shop categories and goods categories, mixed in a single items list of plain Objects.
 * getItemViewType picks the kind by the item's class. onCreateViewHolder inflates the address
 * layout for kind 0 and one shared template layout for kinds 1 to 3, and onBindViewHolder casts
 * the item and holder to match. Each binder draws the item's text and check icon, tags its
 * clickable layout with a kind constant and the row position, and attaches the shared
 * onItemClickListener. The adapter only reads is_checked; changing the selection is left to
 * whoever handles the click and rebinds.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.AddressChoice.AddressModel;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ResponseModel.ShippingTemplates.ResponseShippingTemplatesDataModel;
import com.quatevex.yishopseller.ResponseModel.ShopCategory.ResponseShopCategoryModelModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.AddressChoiceViewHolder;
import com.quatevex.yishopseller.ViewHolder.ShippingTemplatesViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选列表
 */

public class SelectableListAdapter extends RecyclerView.Adapter {

    /**
     * Items are expected to be AddressModel, ResponseShippingTemplatesDataModel,
     * ResponseShopCategoryModelModel or CatModel; the class alone decides the row kind.
     */
    public List<Object> items = new ArrayList<>();
    public View.OnClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0://地址选择
                holder = createAddressViewHolder(parent, inflater);
                break;
            // Kinds 1, 2 and 3 share one layout and holder; their binders differ only in the
            // fields they fill, the check icons they use and the kind constant they tag.
            case 1://运费模板
                holder = createTemplateViewHolder(parent, inflater);
                break;
            case 2://本店分类
                holder = createTemplateViewHolder(parent, inflater);
                break;
            case 3://选择分类
                holder = createTemplateViewHolder(parent, inflater);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The kind here comes from the same item's class, so each cast below matches the item it
        // is given.
        Object item = items.get(position);
        switch (getItemViewType(position)) {
            case 0://地址选择
                bindAddressViewHolder(((AddressChoiceViewHolder)holder), (AddressModel) item, position);
                break;
            case 1://运费模板
                bindShippingTemplatesViewHolder(((ShippingTemplatesViewHolder)holder), ((ResponseShippingTemplatesDataModel) item), position);
                break;
            case 2://本店分类
                bindShopCategoryViewHolder((ShippingTemplatesViewHolder)holder, ((ResponseShopCategoryModelModel) item), position );
                break;
            case 3://选择分类
                bindCatViewHolder(((ShippingTemplatesViewHolder)holder), ((CatModel) item), position );
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        // The class checks run in order; an item of none of the four classes maps to -1.
        return item instanceof AddressModel ? 0 : (
                item instanceof ResponseShippingTemplatesDataModel ? 1 : (
                        item instanceof ResponseShopCategoryModelModel ? 2 : (
                                item instanceof CatModel ? 3 : -1)));
    }

    /**
     * 创建收货地址选择视图
     */
    private RecyclerView.ViewHolder createAddressViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_address_choice, parent, false);
        return new AddressChoiceViewHolder(view);
    }

    /**
     * 创建运费模板视图
     * 创建本店分类视图
     * 创建选择分类视图
     */
    private RecyclerView.ViewHolder createTemplateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_shipping_templates, parent, false);
        return new ShippingTemplatesViewHolder(view);
    }

    /**
     * 绑定收货地址选择视图
     */
    private void bindAddressViewHolder(AddressChoiceViewHolder holder, AddressModel addressModel, int position) {
        holder.consignorTextView.setText(addressModel.consignee);
        holder.consignorPhoneTextView.setText(addressModel.mobile);
        // Region code and address detail are joined directly, with no separator between them.
        holder.consignorAddressTextView.setText(addressModel.region_code + addressModel.address_detail);

        // Here is_checked is a string: null, empty or exactly "false" shows the unchecked icon,
        // and any other value, such as "true", shows the selected one.
        if (!AppUtils.isEmptyText(addressModel.is_checked)) {
            if (addressModel.is_checked.equals("false")) {
                holder.consignorStatusImageView.setImageResource(R.mipmap.bg_check_normal);
            } else {
                holder.consignorStatusImageView.setImageResource(R.mipmap.bg_check_selected);
            }
        } else {
            holder.consignorStatusImageView.setImageResource(R.mipmap.bg_check_normal);
        }

        // Each binder tags its clickable layout with a different ViewType constant, so the one
        // listener shared by all rows can tell which kind of row was tapped and at which position.
        AppUtils.setViewStatus(holder.allRelativeLayout, ViewType.VIEW_TYPE_ADDRESS_CHOICE);
        AppUtils.setViewPosition(holder.allRelativeLayout, position);
        holder.allRelativeLayout.setOnClickListener(onItemClickListener);

    }

    /**
     * 绑定运费模板视图
     */
    private void bindShippingTemplatesViewHolder(ShippingTemplatesViewHolder holder, ResponseShippingTemplatesDataModel shippingTemplates, int position) {
        holder.mTextView.setText(shippingTemplates.title);

        // Shipping templates use the round check icons, while both category kinds use square ones.
        if (!shippingTemplates.is_checked) {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_normal);
        } else {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_selected);
        }

        AppUtils.setViewStatus(holder.mChoiceLayout, ViewType.VIEW_TYPE_SHIPPINGTEMPLATES_CHOICE);
        AppUtils.setViewPosition(holder.mChoiceLayout, position);
        holder.mChoiceLayout.setOnClickListener(onItemClickListener);
    }

    /**
     * 绑定本店分类视图
     */
    private void bindShopCategoryViewHolder(ShippingTemplatesViewHolder holder, ResponseShopCategoryModelModel shopCategory, int position) {
        holder.mTextView.setText(shopCategory.cat_name);

        // Level "1" shows the name in mTextView and level "2" shows it in mShopCategoryTextView,
        // hiding the other view. The two levels therefore render in different views of the same
        // layout, and only these two levels change visibility.
        if (shopCategory.cat_level.equals("1")) {
            holder.mShopCategoryTextView.setVisibility(View.GONE);
            holder.mTextView.setVisibility(View.VISIBLE);
            holder.mTextView.setText(shopCategory.cat_name);
        } else if (shopCategory.cat_level.equals("2")) {
            holder.mTextView.setVisibility(View.GONE);
            holder.mShopCategoryTextView.setVisibility(View.VISIBLE);
            holder.mShopCategoryTextView.setText(shopCategory.cat_name);
        }

        // On this model is_checked is a boolean, so no null or text comparison is needed.
        if (!shopCategory.is_checked) {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_square_normal);
        } else {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_square_selected);
        }
        AppUtils.setViewStatus(holder.mChoiceLayout, ViewType.VIEW_TYPE_SHOP_CATEGORY_CHOICE);
        AppUtils.setViewPosition(holder.mChoiceLayout, position);
        holder.mChoiceLayout.setOnClickListener(onItemClickListener);
    }

    /**
     * 绑定选择分类视图
     */
    private void bindCatViewHolder(ShippingTemplatesViewHolder holder, CatModel cat, int position) {
        holder.mTextView.setText(cat.cat_name);

        if (cat.cat_level.equals("1")) {
            holder.mShopCategoryTextView.setVisibility(View.GONE);
            holder.mTextView.setVisibility(View.VISIBLE);
            holder.mTextView.setText(cat.cat_name);
        } else if (cat.cat_level.equals("2")) {
            holder.mTextView.setVisibility(View.GONE);
            holder.mShopCategoryTextView.setVisibility(View.VISIBLE);
            holder.mShopCategoryTextView.setText(cat.cat_name);
        }

        if (!cat.is_checked) {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_square_normal);
        } else {
            holder.mChoiceImageView.setImageResource(R.mipmap.bg_check_square_selected);
        }

        // Same level and icon handling as the shop category binder, but tagged as VIEW_TYPE_ITEM,
        // so clicks on goods categories are told apart from shop categories.
        AppUtils.setViewStatus(holder.mChoiceLayout, ViewType.VIEW_TYPE_ITEM);
        AppUtils.setViewPosition(holder.mChoiceLayout, position);
        holder.mChoiceLayout.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
