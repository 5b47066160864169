/*
 * Shows share targets as a RecyclerView list in which each row is an icon and a title read from a
 * map. Every row gets the one click listener passed to the constructor. Each row's layout is
 * marked with the share view type and the row's position at bind time.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewHolder.ShareViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.List;
import java.util.Map;

public class ShareListAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the list asks for its count. Each map needs an Integer under
     * "image", which is passed to setImageResource as a resource id, and a non-null "title", on
     * which toString is called.
     */
    public List<Map<String, Object>> shareItems;
    public View.OnClickListener onItemClickListener;

    public ShareListAdapter(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_share, parent, false);
        viewHolder = new ShareViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.imageView.setImageResource((Integer) shareItems.get(position).get("image"));
        viewHolder.textView.setText(shareItems.get(position).get("title").toString());
        viewHolder.linearLayout.setOnClickListener(onItemClickListener);
        // The share mark and the bind-time position go on the same layout that receives the
        // listener, so each tap comes from a view that carries both.
        AppUtils.setViewStatus(viewHolder.linearLayout, ViewType.VIEW_TYPE_SHARE);
        AppUtils.setViewPosition(viewHolder.linearLayout, position);
    }

    @Override
    public int getItemCount() {
        return shareItems.size();
    }
}
