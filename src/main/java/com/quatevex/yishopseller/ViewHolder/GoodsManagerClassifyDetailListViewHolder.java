/*
 * Holds the checkbox, name text, number text and shift image of one RecyclerView item. The
 * constructor first lets ButterKnife fill these four public fields from the item view. It then
 * stores the holder as that view's tag, replacing any tag set earlier, so code given only the view
 * can read the holder back with getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class GoodsManagerClassifyDetailListViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_goods_manager_classify_detail_checkBox)
    public CheckBox item_goods_manager_classify_detail_checkBox;
    @Bind(R.id.item_goods_manager_classify_detail_name)
    public TextView item_goods_manager_classify_detail_name;
    @Bind(R.id.item_goods_manager_classify_detail_num)
    public TextView item_goods_manager_classify_detail_num;
    @Bind(R.id.item_goods_manager_classify_detail_shift)
    public ImageView item_goods_manager_classify_detail_shift;


    public GoodsManagerClassifyDetailListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
        view.setTag(this);
    }

}
