/*
 * Lists star-level strings on top of LoadMoreAdapter, which supplies the item list through
 * getItems(). This class only inflates the row, then when binding writes the string into level,
 * attaches the shared listener and records the row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewHolder.StarLevelHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

public class StarLevelAdapter extends LoadMoreAdapter {
    /**
     * Read at every bind, so assigning it later takes effect as rows are bound again.
     */
    public View.OnClickListener onItemClickListener;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starlevel, parent, false);
        return new StarLevelHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarLevelHolder starLevelHolder = (StarLevelHolder) holder;
        // Each entry in getItems() must be a String, because it is cast without a check.
        starLevelHolder.level.setText((String) getItems().get(position));
        starLevelHolder.itemView.setOnClickListener(onItemClickListener);
        //设置条目的视图类型为"ITEM_CLICK"
        AppUtils.setViewStatus(starLevelHolder.itemView, ViewType.VIEW_TYPE_ITEM_CLICK);
        AppUtils.setViewPosition(starLevelHolder.itemView, position);
    }
}
