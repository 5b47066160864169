/*
 * Base for paged lists whose single item list mixes data objects with ViewModelLoading and
 * ViewModelNoMore markers. getItemViewType maps those markers to 1002 and 1001 and everything else
 * to 1003. Both marker types share one footer layout. Subclasses supply createViewHolder and
 * bindItemViewHolder for the ordinary rows, and can override getNoMoreText. Callers append pages
 * and marker objects through addItems or clearItems and must notify the RecyclerView themselves.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ViewHolder.FooterViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;

import java.util.ArrayList;
import java.util.List;

//条目类型: 1001 没有更多, 1002 加载中, 1003 普通条目
public abstract class LoadMoreAdapter extends RecyclerView.Adapter {
    /**
     * This holds both data rows and footer marker objects, so its position order is exactly the
     * on-screen order.
     */
    private List<Object> items = new ArrayList<>();
    protected View.OnClickListener clickListener;

    public List<Object> getItems() {
        return items;
    }

    /**
     * The raw List type accepts items of any class. None of addItems or clearItems triggers a
     * redraw.
     */
    public void addItems(List items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        this.items.clear();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1001:
            case 1002:
                viewHolder = createFooterViewHolder(parent);
                break;
            default:
                viewHolder = createViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    protected FooterViewHolder createFooterViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows only become visible here, either as the loading image or as the no-more
        // text. Every other type is delegated to the subclass with the same position.
        switch (getItemViewType(position)) {
            case 1001:
                showNoMore((FooterViewHolder) holder);
                break;
            case 1002:
                showLoading((FooterViewHolder) holder);
                break;
            default:
                bindItemViewHolder(holder, position);
                break;
        }
    }

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);


    private void showLoading(FooterViewHolder holder) {
        holder.loadingImageView.setVisibility(View.VISIBLE);
    }

    private void showNoMore(FooterViewHolder footViewHolder) {
        footViewHolder.noMoreTextView.setVisibility(View.VISIBLE);
        // The text is set only when the hook returns something non-empty. With the default null,
        // the layout's own text stays.
        if (!TextUtils.isEmpty(getNoMoreText())) {
            footViewHolder.noMoreTextView.setText(getNoMoreText());
        }
    }

    protected String getNoMoreText() {
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A subclass that adds view types must override both this method and onCreateViewHolder,
        // as BillDetailAdapter does.
        Object obj = items.get(position);

        int viewType = 0;
        if (obj instanceof ViewModelLoading) {
            viewType = 1002;
        } else if (obj instanceof ViewModelNoMore) {
            viewType = 1001;
        } else {
            viewType = 1003;
        }
        return viewType;
    }
}
