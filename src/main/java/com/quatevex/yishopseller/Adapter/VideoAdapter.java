/*
 * Shows one row for each VideoModel in the public videos list, with a thumbnail, a delete icon and
 * a play icon. Both icons send taps to the one public clickListener, which tells them apart by the
 * status and position set on each icon through AppUtils.
 */
package com.quatevex.yishopseller.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.VideoVIewHolder;
import com.quatevex.yishopseller.ViewModel.VideoModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public List<VideoModel> videos = new ArrayList<>();
    public View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoViewHolder((VideoVIewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    public VideoVIewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_video, parent, false);
        return new VideoVIewHolder(view);
    }

    public void bindVideoViewHolder(final VideoVIewHolder holder, final int position) {
        final VideoModel video = videos.get(position);
        holder.videoDeleteImageView.setOnClickListener(clickListener);
        holder.videoPlayImageView.setOnClickListener(clickListener);
        // The thumbnail is set only when AppUtils reports it as present. Otherwise the image view
        // is left as it was.
        if (!AppUtils.isNull(video.image_url)) {
            holder.videoImageView.setImageBitmap(video.image_url);
        }
        // The delete and play icons get different statuses but the same position. This lets one
        // listener choose between removing and playing the same video.
        AppUtils.setViewStatus(holder.videoDeleteImageView, ViewType.VIEW_TYPE_DELETE_VIDEO);
        AppUtils.setViewStatus(holder.videoPlayImageView, ViewType.VIEW_TYPE_PLAY_VIDEO);
        AppUtils.setViewPosition(holder.videoPlayImageView, position);
        AppUtils.setViewPosition(holder.videoDeleteImageView, position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
