/*
 * Shows the goods of one takeout order as rows with an image, a name, a quantity and a line total.
 * The public goods list is the only data source: getItemCount reads its size, and each bind reads
 * one entry by position. The RecyclerView create and bind callbacks pass straight to the public
 * createGoodsHolder and bindGoodsHolder methods.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewModel.LocalLiveGoodsModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TakeoutOrderDetailGoodsAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty, and callers fill or replace it directly. Its size and contents are read at
     * count and bind time.
     */
    public List<LocalLiveGoodsModel> goods;

    public TakeoutOrderDetailGoodsAdapter() {
        goods = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((GoodsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    public GoodsHolder createGoodsHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeoutorder_detail_goods, parent, false);

        return new GoodsHolder(view);
    }

    public void bindGoodsHolder(GoodsHolder holder, int position) {

        LocalLiveGoodsModel goodsModel = goods.get(position);
        holder.goodsName.setText(goodsModel.getProdName());

        ImageLoader.display(AppUtils.getImageUrl(goodsModel.getOrderProdLogo()), holder.goodsImg);
        holder.goodsCount.setText("x" + goodsModel.getProdNum());
        // Price and quantity go through their string forms into BigDecimal, so the product has no
        // binary floating-point error. The result is rounded half-up to two places, for example
        // 12.345 × 3 = 37.035, which becomes 37.04. It is then turned into a double, which drops
        // trailing zeros, so 36.50 shows as 36.5.
        BigDecimal price = new BigDecimal("" + goodsModel.getProdPrice());
        BigDecimal quantity = new BigDecimal("" + goodsModel.getProdNum());
        holder.goodsPrice.setText("￥" + price.multiply(quantity).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goodsImg)
        ImageView goodsImg;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.goodsCount)
        TextView goodsCount;
        @Bind(R.id.goodsPrice)
        TextView goodsPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
