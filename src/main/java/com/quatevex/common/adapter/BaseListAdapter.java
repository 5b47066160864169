/*
 * Adapts a list of items to an AdapterView: getView inflates layoutResId when no view is recycled,
 * asks the subclass for a holder for that view, then has it bind the item at that position.
 * Subclasses supply getViewHolder and bindViewHolder; setItems swaps the list and notifies
 * observers.
 */
package com.quatevex.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatevex.common.binding.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListAdapter<CM, VH extends BaseViewHolder> extends BaseAdapter {
    protected int layoutResId;

    protected List<CM> items;

    protected Map<Integer, VH> viewHolders;

    /**
     * Both constructors store the same values; this one only swaps the argument order.
     */
    public BaseListAdapter(int layoutResId, List<CM> items) {
        this(items, layoutResId);
    }

    public BaseListAdapter(List<CM> items, int layoutRes) {

        this.items = items;
        this.layoutResId = layoutRes;
        viewHolders = new HashMap<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CM getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH viewHolder;
        int viewType = getItemViewType(position);
        View view;
        // A recycled convertView is reused as is; only a fresh view is inflated, with attachToRoot
        // false so the parent adds it itself.
        if (convertView == null) {
            view = createItemView(position, viewType, parent);
        } else {
            view = convertView;
        }

        viewHolder = getViewHolder(position, view, viewType);
        bindViewHolder(position, viewType, viewHolder, getItem(position));

        return view;
    }

    public List<CM> getItems() {
        return items;
    }

    public void setItems(List<CM> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract VH getViewHolder(int position, View convertView, int viewType);
    public abstract void bindViewHolder(int position, int viewType, VH holder, CM item);

    public View createItemView(int position, int viewType, ViewGroup parent) {
        // A zero id means no layout was given, so a subclass must then override this or getView.
        if (layoutResId == 0) {
            throw new RuntimeException("Neither provide item layout id or override getView method");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return view;
    }

}
