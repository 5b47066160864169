/*
 * Shows a video picker on top of LoadMoreAdapter: adapter position 0 is always a tile for taking a
 * new video, and each later position p shows getItems() entry p-1. getItemViewType, getItemCount
 * and bindItemViewHolder all apply this one-row offset, and entries that are not VideoInfo fall
 * back to the superclass's view types. Every tile uses one layout-params object built in
 * onCreateViewHolder. The take tile and the video rows report clicks through the single
 * itemClickListener, using ViewType tags.
 */
package com.quatevex.yishopseller.Adapter.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DensityUtil;
import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Activity.im.VideoInfo;
import com.quatevex.yishopseller.Adapter.LoadMoreAdapter;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.ScreenUtil;
import com.quatevex.yishopseller.constant.ViewType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class VideoListAdapter extends LoadMoreAdapter {


    /**
     * Set when holders are created and used by Glide when binding thumbnails.
     */
    private Context context;
    private final int takeViewType = 100001;
    private final int videoViewType = 100002;
    public View.OnClickListener itemClickListener;
    /**
     * Rebuilt on each onCreateViewHolder call and shared by every tile bound afterwards.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new VideListHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // A third of the screen width after two 2dp gaps; e.g. a 1080px screen at density 3, where
        // 2dp is 6px, gives (1080 - 12) / 3 = 356px.
        int itemWidth = (ScreenUtil.getScreenWidth(context)-DensityUtil.dip2px(context, 2) * 2) / 3 ;
        // Width fills the cell and height takes that value, so each tile's height tracks a third
        // of the screen width.
        itemLayoutParams  = new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, itemWidth);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case takeViewType:
                holder = createTakeHolder(parent);
                break;
            case videoViewType:
                holder = createViewHolder(parent);
                break;
            default:
                // View types not handled here, such as those the superclass reports for non-video
                // entries, are created by LoadMoreAdapter.
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    private RecyclerView.ViewHolder createTakeHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_take, parent, false);
        return new TakeHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case takeViewType:
                bindTakeHolder((TakeHolder) holder,position);
                break;
            case videoViewType:
                // Subtracting one turns the adapter position into an index into getItems().
                bindVideoHolder((VideListHolder) holder, position - 1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 never reads getItems(); every other position looks up the entry one slot
        // earlier.
        return position == 0 ?  takeViewType : getItems().get(position - 1) instanceof VideoInfo ? videoViewType : super.getItemViewType(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the take tile.
        return super.getItemCount() + 1;
    }

    private void bindVideoHolder(VideListHolder holder, int position) {
        VideoInfo info = (VideoInfo) getItems().get(position);
        holder.videoItem.setLayoutParams(itemLayoutParams);
        // Shows the placeholder image until the thumbnail loads.
        Glide.with(context).load(info.getThumbUrl()).placeholder(R.mipmap.pl_image).into(holder.thumb);

        //毫秒转小时、分、秒
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // Formatting milliseconds in GMT keeps the local offset out; e.g. 3725000 ms shows
        // 01:02:05. Because HH is hour of day, a duration of 24 hours or more wraps around.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String dateString = formatter.format(info.getDuration());
        holder.duration.setText(dateString);

        //长度单位换算
        holder.size.setText(formatSize(info.getSize()));

        //监听操作
        holder.itemView.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(holder.itemView, ViewType.VIEW_TYPE_ITEM_CLICK);
        // Tagged with the list index rather than the adapter position, so the tag indexes
        // getItems() directly.
        AppUtils.setViewPosition(holder.itemView, position);
    }

    private void bindTakeHolder(TakeHolder holder, int position) {
        holder.take.setLayoutParams(itemLayoutParams);
        holder.take.setOnClickListener(itemClickListener);
        AppUtils.setViewStatus(holder.take, ViewType.VIEW_TYPE_TAKE_VIDEO);
        // The take tile is tagged position 0, which the first video also carries, so the two
        // differ only by their ViewType status.
        AppUtils.setViewPosition(holder.take, position);

    }
    private String formatSize(long size){
        String result = "";
        DecimalFormat df=new DecimalFormat("#.00");
        // Zero is handled on its own because the #.00 pattern drops the leading zero and would
        // print .00.
        if(size == 0){
            result = "0B";
        }else if(size < 1024){
            result = df.format((double) size) + "B";
        }else if(size < 1024 * 1024){
            // Each branch divides by its unit and keeps two decimals, e.g. 1536 bytes gives 1.50KB
            // and 5242880 gives 5.00MB.
            result = df.format((double) size / 1024) + "KB";
        }else if(size < 1024 * 1024 * 1024){
            result = df.format((double) size / (1024 * 1024)) + "MB";
        }else {
            result = df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return result;
    }
    class TakeHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the ViewBinder classes in this package can assign
         * them.
         */
        @Bind(R.id.take)
        RelativeLayout take;
        public TakeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the item view's tag so it can be recovered from the view.
            itemView.setTag(this);
        }
    }

    class VideListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thumb)
        ImageView thumb;
        @Bind(R.id.videoItem)
        RelativeLayout videoItem;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.duration)
        TextView duration;

        public VideListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
