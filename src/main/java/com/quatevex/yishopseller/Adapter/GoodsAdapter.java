/*
 * Binds goods rows in a load-more list, showing each product's image, name, price, stock, sales,
 * ingot deduction cap and on/off-shelf state. Every action view is tagged with a ViewType and the
 * row position through AppUtils and gets the shared clickListener from LoadMoreAdapter, so one
 * handler can tell which control was tapped and on which row. The editMode flag is read only while
 * binding and switches a row between a multi-select checkbox and the edit/delete controls.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsViewHolder;
import com.quatevex.yishopseller.app.AppContext;
import com.quatevex.yishopseller.constant.ViewType;

/**
 * 商品列表adapter
 */
public class GoodsAdapter extends LoadMoreAdapter {
    //是否进入编辑模式，该模式下可以多选商品
    private boolean editMode;

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params of item_goods are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        // Every item position must hold a GoodsInfoModel, otherwise this cast throws.
        GoodsInfoModel model = (GoodsInfoModel) getItems().get(position);

        //列表只有一个商品时隐藏areaView
        if(getItems().size()== 1){
            // Both branches set visibility because holders are reused, and a row bound while the
            // list had one item would otherwise stay hidden.
            viewHolder.areaView.setVisibility(View.GONE);
        }else{
            viewHolder.areaView.setVisibility(View.VISIBLE);
        }
        //设置商品图片
        if (!AppUtils.isEmptyText(model.goods_image)) {
            // The stored image path goes through toAbsoluteUrl before loading; an empty path gets
            // the placeholder, which also replaces a picture left from a reused holder.
            ImageLoader.display(AppUtils.toAbsoluteUrl(model.goods_image), viewHolder.goodsImageView);
        } else {
            viewHolder.goodsImageView.setImageResource(R.mipmap.pl_image);
        }

        //设置商品名
        viewHolder.goodsNameTextView.setText(model.goods_name);
        //设置商品价格
        viewHolder.goodsPriceTextView.setText("￥" + model.goods_price);
        //设置商品库存
        viewHolder.goodsInventoryTextView.setText("库存" + model.goods_number);
        //设置商品销量
        viewHolder.goodsSaleTextView.setText("已售" + model.sale_num);
        //设置元宝数额
        if(model.max_integral_num!=null&&model.max_integral_num.length()>0){
            // A null or empty cap sets empty text rather than skipping, so a reused row does not
            // keep another product's amount.
            viewHolder.item_import_goods_ingot_top .setText("元宝最高抵扣¥"+model.max_integral_num);//最大元宝抵扣金额
        }else{
            viewHolder.item_import_goods_ingot_top .setText("");
        }

        //设置选中状态
        viewHolder.goodsEditCheckBox.setChecked(model.isChoice);

        //设置商品上下架状态
        if (model.goods_status.equals("0")) {
            //商品已上架
            viewHolder.goodsStatusImageView.setImageResource(R.mipmap.goods_putup);
            // Only goods_status "0" counts as on sale and any other value as off sale;
            // goods_status is dereferenced, so it must not be null. The tag tells the shared
            // handler which state the status image is in.
            AppUtils.setViewStatus(viewHolder.goodsStatusImageView, ViewType.VIEW_TYPE_ON_SALE);
        } else {
            //商品已下架
            viewHolder.goodsStatusImageView.setImageResource(R.mipmap.goods_putdown);
            AppUtils.setViewStatus(viewHolder.goodsStatusImageView, ViewType.VIEW_TYPE_OFF_SALE);
        }


        //设置各个视图的类型
        AppUtils.setViewStatus(viewHolder.goodsDeleteImageView, ViewType.VIEW_TYPE_DELETE_SALE);
        // The type tags are written on every bind because a reused holder still carries the tags
        // of the row it showed before.
        AppUtils.setViewStatus(viewHolder.goodsEditPriceTextView, ViewType.VIEW_TYPE_EDIT_PRICE);
        AppUtils.setViewStatus(viewHolder.goodsEditCheckBox, ViewType.VIEW_TYPE_SELECT_GOODS);
        AppUtils.setViewStatus(viewHolder.goodsEditImgTextView, ViewType.VIEW_TYPE_EDIT_GOODS_IMG);
        AppUtils.setViewStatus(viewHolder.goodsEditNameImageView, ViewType.VIEW_TYPE_EDIT_GOODS_NAME);
        AppUtils.setViewStatus(viewHolder.goodsImageView, ViewType.VIEW_TYPE_GOODS_LARGER_IMAGE);
        AppUtils.setViewStatus(viewHolder.goodsEditTextView, ViewType.VIEW_TYPE_EDIT_GOODS);
        //设置各个视图的位置
        AppUtils.setViewPosition(viewHolder.goodsStatusImageView, position);
        // The position tag lets the handler find the row's model; for example, a tap on the delete
        // icon of the third row arrives with VIEW_TYPE_DELETE_SALE and position 2.
        AppUtils.setViewPosition(viewHolder.goodsDeleteImageView, position);
        AppUtils.setViewPosition(viewHolder.goodsEditPriceTextView, position);
        AppUtils.setViewPosition(viewHolder.goodsEditCheckBox, position);
        AppUtils.setViewPosition(viewHolder.goodsEditImgTextView, position);
        AppUtils.setViewPosition(viewHolder.goodsEditNameImageView, position);
        AppUtils.setViewPosition(viewHolder.goodsImageView, position);
        AppUtils.setViewPosition(viewHolder.goodsEditTextView, position);
        //监听点击事件
        viewHolder.goodsStatusImageView.setOnClickListener(clickListener);
        viewHolder.goodsDeleteImageView.setOnClickListener(clickListener);
        viewHolder.goodsEditPriceTextView.setOnClickListener(clickListener);
        viewHolder.goodsEditCheckBox.setOnClickListener(clickListener);
        viewHolder.goodsEditImgTextView.setOnClickListener(clickListener);
        viewHolder.goodsNameTextView.setOnClickListener(clickListener);
        viewHolder.goodsEditNameImageView.setOnClickListener(clickListener);
        viewHolder.goodsImageView.setOnClickListener(clickListener);
        viewHolder.goodsEditTextView.setOnClickListener(clickListener);
        //控制是否显示选中框
        if (editMode) {
            // Edit mode shows only the checkbox and hides the delete icon and the edit strip;
            // normal mode reverses all three.
            viewHolder.goodsEditCheckBox.setVisibility(View.VISIBLE);
            viewHolder.goodsDeleteImageView.setVisibility(View.GONE);
            viewHolder.goodsEditLinerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.goodsEditCheckBox.setVisibility(View.GONE);
            viewHolder.goodsEditLinerLayout.setVisibility(View.VISIBLE);
            viewHolder.goodsDeleteImageView.setVisibility(View.VISIBLE);
        }
        //sales_model为1时编辑价格按钮不可点击，字体变灰色
        if (!model.sales_model.equals("1")) {
            viewHolder.goodsEditPriceTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.blackPrimaryText));
            viewHolder.goodsEditPriceTextView.setClickable(true);

        } else {
            // This block must stay after the setOnClickListener calls, since setting a listener
            // makes the view clickable again and would undo setClickable(false). sales_model is
            // dereferenced and must not be null.
            viewHolder.goodsEditPriceTextView.setClickable(false);
            viewHolder.goodsEditPriceTextView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.grayHintText));
        }

        //设置item是否可以被点击，编辑模式下可点击
        viewHolder.itemView.setClickable(editMode);
    }

}
