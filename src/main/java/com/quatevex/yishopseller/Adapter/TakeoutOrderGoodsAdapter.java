/*
 * Shows the goods of one takeout order as rows with a name and a quantity. A tap on any row sends
 * this adapter's single order id to the order listener, so every item opens the same order. The
 * owner fills the public goods list and supplies the order id and listener through the two
 * setters.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewModel.LocalLiveGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class TakeoutOrderGoodsAdapter extends RecyclerView.Adapter {

    /**
     * Optional; while it is null, taps on the rows do nothing.
     */
    private TakeoutOrderListAdapter.OrderActionListener orderListener;

    public List<LocalLiveGoodsModel> goods;

    private String orderId;

    public TakeoutOrderGoodsAdapter() {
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

    public void setOrderListener(TakeoutOrderListAdapter.OrderActionListener orderListener) {
        this.orderListener = orderListener;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public GoodsHolder createGoodsHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_takeoutorder_goods, parent, false);

        return new GoodsHolder(view);
    }

    public void bindGoodsHolder(GoodsHolder holder, int position) {

        LocalLiveGoodsModel goodsModel = goods.get(position);
        holder.goodsName.setText(goodsModel.getProdName());
        holder.goodsCount.setText("x" + goodsModel.getProdNum());
        // A new listener is attached on every bind. It reads orderId and orderListener when the
        // tap happens, so values set later through the setters take effect without rebinding the
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onOrderClick(orderId);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.goodsCount)
        TextView goodsCount;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
