/*
 * Lists articles in a RecyclerView with one row layout for every item. onCreateViewHolder inflates
 * the row, and onBindViewHolder fills it from the ListModel at that position. For a non-empty
 * model it also attaches the shared click listener and marks the row's layout with the article
 * view type and the row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.MessageList.ListModel;
import com.quatevex.yishopseller.ViewHolder.ArticleListViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter {
    /**
     * Read at every bind, so a listener assigned later reaches each row as soon as that row is
     * bound again.
     */
    public View.OnClickListener onItemClickListener;
    /**
     * Every element must be a ListModel, because onBindViewHolder casts it without a check.
     */
    public List<Object> items = new ArrayList<>();

    public ArticleListAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_article_list, parent, false);
        viewHolder = new ArticleListViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleListViewHolder viewHolder = (ArticleListViewHolder) holder;
        ListModel model = (ListModel) items.get(position);

        // An empty model clears the row, so a recycled row drops its earlier text and
        // click listener.
        if (!AppUtils.isEmptyModel(model)) {
            viewHolder.titleTextView.setText(model.title);
            // add_time is not shown raw; it goes through AppUtils.formatDateTime first.
            viewHolder.timeTextView.setText(AppUtils.formatDateTime(model.add_time));
            viewHolder.layout.setOnClickListener(onItemClickListener);

            // The type mark and the position go on the same layout that gets the listener, and
            // only for non-empty models.
            AppUtils.setViewStatus(viewHolder.layout, ViewType.VIEW_TYPE_ARTICLE);
            AppUtils.setViewPosition(viewHolder.layout, position);
        } else {
            viewHolder.titleTextView.setText("");
            viewHolder.timeTextView.setText("");
            viewHolder.layout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
