/*
 * Holds the views of one comment item: order code, time, rating, star level text, content, a
 * RecyclerView of comment images, reply and modify controls, a functions layout, a reply editor, a
 * detail text and a type icon. The constructor binds all of them through ButterKnife and tags the
 * item view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.View.RatingBar;

public class CommentHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.order_code)
    public TextView orderCode;
    @Bind(R.id.comment_time)
    public TextView commentTime;
    @Bind(R.id.ratingbar)
    public RatingBar ratingbar;
    @Bind(R.id.start_level)
    public TextView startLevel;
    @Bind(R.id.comment_content)
    public TextView commentContent;
    /**
     * A nested RecyclerView; this class sets neither its adapter nor its layout manager.
     */
    @Bind(R.id.comment_imgs)
    public RecyclerView commentImgs;
    @Bind(R.id.reply)
    public TextView reply;
    @Bind(R.id.modify)
    public ImageView modify;
    @Bind(R.id.functions)
    public LinearLayout functions;
    @Bind(R.id.comment_reply)
    public CommonEditText commentReply;
    @Bind(R.id.comment_detail)
    public TextView commentDetail;
    @Bind(R.id.typeIcon)
    public ImageView typeIcon;

    public CommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
