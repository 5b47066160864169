/*
 * Shows a paged list of ranking entries in a RecyclerView, with one extra header row at adapter
 * position 0. Each later adapter position maps to list index position-1: getItemCount adds one,
 * and getItemViewType and bindItemViewHolder subtract one. Entries that are not GuaguaRanking
 * objects fall through to LoadMoreAdapter, the base class, for their type and holder. The header
 * switches between an empty view and a description depending on how many items the list holds.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.image.ImageLoader;
import com.quatevex.yishopseller.Model.GuaguaRanking;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

public class GuaguaRankingAdapter extends LoadMoreAdapter {
    /**
     * These numbers must stay equal to the literals in the onCreateViewHolder and
     * bindItemViewHolder switches, or that row type falls to the base adapter.
     */
    private final int topViewType,itemViewType;
    private Context context;



    public GuaguaRankingAdapter(){
        topViewType = 100001;
        itemViewType = 100002;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Any view type not matched here, such as one returned by the base class, is created
            // by LoadMoreAdapter.
            case 100001:
                holder = createTopHolder(parent);
                break;
            case 100002:
                holder = createViewHolder(parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The context field is overwritten on every holder creation with the parent's context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_guagua_ranking, parent, false);
        return new GuaguaRankingItemHolder(view);
    }

    private RecyclerView.ViewHolder createTopHolder(ViewGroup parent){
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.guagua_ranking_top, parent, false);
        return new GuaguaRankingTopHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 100001:
                bindTopHolder((GuaguaRankingTopHolder) viewHolder);
                break;
            case 100002:
                // Shift past the header, so adapter position 1 binds list item 0.
                position-=1;
                bindItemHolder((GuaguaRankingItemHolder) viewHolder, position);
                break;
        }
    }

    private void bindTopHolder(GuaguaRankingTopHolder holder){
        AppUtils.setViewStatus(holder.summary, ViewType.VIEW_TYPE_RAKING_SUMMARY);
        holder.summary.setOnClickListener(clickListener);

        // With 0 or 1 items the empty view shows and the description hides; with 2 or more the
        // reverse holds.
        if (getItems().size()<2){
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.topDesc.setVisibility(View.GONE);
        }else {
            holder.emptyView.setVisibility(View.GONE);
            holder.topDesc.setVisibility(View.VISIBLE);
        }
    }

    private void bindItemHolder(GuaguaRankingItemHolder holder,int position){
        GuaguaRanking model = (GuaguaRanking)getItems().get(position);
        ImageLoader.load(AppUtils.toAbsoluteUrl(model.getGoods_image()), holder.img);
        holder.title.setText(model.getGoods_name());
        holder.count.setText(model.getGuagua_num_seven());
        holder.ranking.setText(model.getIn_total_rank());


    }

    @Override
    public int getItemCount() {
        // The extra count is the header row, which is always present even when the list is empty.
        return super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return topViewType;
        }else if (getItems().get(position-1) instanceof GuaguaRanking){
            return itemViewType;
        }else {
            // The base class receives the shifted list index, not the adapter position.
            return super.getItemViewType(position-1);
        }
    }


    class GuaguaRankingItemHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.count)
        TextView count;
        @Bind(R.id.ranking)
        TextView ranking;

        public GuaguaRankingItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder on its row view, so code holding only the view can get the holder
            // back.
            itemView.setTag(this);
        }
    }

    class GuaguaRankingTopHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.summary)
        TextView summary;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.empty_view)
        LinearLayout emptyView;
        @Bind(R.id.topDesc)
        TextView topDesc;

        public GuaguaRankingTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
