/*
 * Lists plain strings as single-choice rows, each with a check image that is selected only for the
 * row whose index equals selectedPosition. Each row's linearLayout goes to the shared
 * clickListener after AppUtils gets the crowd-source view type and the row index.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.CrowdSourceScopeViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class CrowdSourceScopeAdapter extends RecyclerView.Adapter {

    public List<String> items = new ArrayList<>();
    public View.OnClickListener clickListener;
    /**
     * Defaults to 0, so the first row shows as selected until the caller changes it; after a
     * change the caller must notify the adapter so the old and new rows rebind.
     */
    public int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crowd_source_scope, viewGroup, false);
        return new CrowdSourceScopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        CrowdSourceScopeViewHolder scopeViewHolder = (CrowdSourceScopeViewHolder) viewHolder;

        String item = items.get(i);
        scopeViewHolder.textView.setText(item);

        if (selectedPosition == i) {
            scopeViewHolder.imageView.setImageResource(R.mipmap.bg_check_selected);
        } else {
            scopeViewHolder.imageView.setImageResource(R.mipmap.bg_check_normal);
        }

        scopeViewHolder.linearLayout.setOnClickListener(clickListener);
        AppUtils.setViewStatus(scopeViewHolder.linearLayout, ViewType.VIEW_TYPE_CROWD_SOURCE);
        AppUtils.setViewPosition(scopeViewHolder.linearLayout, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
