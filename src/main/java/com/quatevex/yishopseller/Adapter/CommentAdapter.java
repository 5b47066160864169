/*
 * Binds seller reviews from the load-more list into rows showing order code, time, a star rating,
 * the review text, the shop's reply, and a horizontal strip of review images. Each row sends
 * reply, modify and detail taps to the CommentActionListener given through setListener, along with
 * the review's ids. createViewHolder saves the parent's context, and binding later uses it to
 * build each row's image layout manager. A row with no shop reply gets an editable reply box and a
 * reply button. A row that already has a reply shows it read-only with a modify button.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lyzb.jbxsj.R;
import com.quatevex.yishopseller.ResponseModel.Comment.Comment;
import com.quatevex.yishopseller.ViewHolder.CommentHolder;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class CommentAdapter extends LoadMoreAdapter {
    /**
     * Optional callback. Each click handler checks it for null, so taps do nothing until
     * setListener is called.
     */
    private CommentActionListener listener;
    private Context context;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        // Saved here because bindItemViewHolder needs a context for the image list's layout
        // manager, and RecyclerView always creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    // 分数的小数部分在 4~7 之间时保留原值, 否则四舍五入为整数
    private float roundScore(float score) {
        // The float is turned into its decimal string first. Worked examples: 3.5 gives "3.5" and
        // matches, so it stays 3.5. 3.2 fails because 2 is outside 4-7, so it becomes 3. 4.8 fails
        // and becomes 5. 4.0 fails because 0 is outside 4-7, so it stays 4.
        boolean isRound = Pattern.compile("^[0-5]+\\.[4-7]*$").matcher("" + score).matches();
        return !isRound ? new BigDecimal(score).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue() : score;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CommentHolder commentHolder = (CommentHolder) viewHolder;
        // Items come from the base class's getItems() list, and the cast assumes each entry there
        // is a Comment.
        final Comment commentDetail = (Comment) getItems().get(position);

        // 初始化图片列表
        LinearLayoutManager commentImgsLinearLayoutManager = new LinearLayoutManager(this.context);
        commentImgsLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        commentHolder.commentImgs.setLayoutManager(commentImgsLinearLayoutManager);

        // A new image adapter is built on every bind, so a recycled row always shows the current
        // review's images.
        CommentImageAdapter commentImgAdapter = new CommentImageAdapter();
        commentImgAdapter.items = commentDetail.getContentImg();
        commentHolder.commentImgs.setAdapter(commentImgAdapter);

        commentHolder.orderCode.setText(commentDetail.getOrderCode());
        commentHolder.commentTime.setText(commentDetail.getGmtCreate());
        // The stars use the rounded score, but the label below shows the raw score. For example,
        // 3.2 draws 3 stars with the text "3.2分".
        commentHolder.ratingbar.setStar(roundScore(commentDetail.getEvalScore()));
        commentHolder.startLevel.setText(commentDetail.getEvalScore() + "分");


        commentHolder.commentContent.setText(commentDetail.getEvalContent());

        // Both branches set focus, text and button visibility, because a recycled holder may still
        // carry the other branch's state.
        if (TextUtils.isEmpty(commentDetail.getShopComment())) {
            commentHolder.commentReply.setFocusable(true);
            commentHolder.commentReply.setFocusableInTouchMode(true);
            // Clears any reply a recycled row may still hold from a previous review.
            commentHolder.commentReply.setText("");
            commentHolder.reply.setVisibility(View.VISIBLE);
            commentHolder.modify.setVisibility(View.GONE);
        } else {
            commentHolder.commentReply.setFocusable(false);
            commentHolder.commentReply.setText(commentDetail.getShopComment());
            commentHolder.reply.setVisibility(View.GONE);
            commentHolder.modify.setVisibility(View.VISIBLE);
        }

        commentHolder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The reply text is read at click time, so it sends whatever the seller has
                    // typed into the box.
                    listener.onReply(commentHolder.commentReply.getText().toString(), commentDetail.getUserId(), commentDetail.getId());
                }
            }
        });

        commentHolder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModify(commentDetail.getReplyId(), commentDetail.getUserId(), commentDetail.getId());
                }
            }
        });

        commentHolder.commentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDetailClick(commentDetail.getOrderId(), commentDetail.getIsSale());
                }
            }
        });

        // When isSale equals 10001 the row gets the first icon; any other value gets the second.
        if (10001 == commentDetail.getIsSale()) {
            commentHolder.typeIcon.setImageResource(R.mipmap.pjgl_tgd);
        } else {
            commentHolder.typeIcon.setImageResource(R.mipmap.pjgl_wmd);
        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the ids needed to send or edit
     * a reply, or to open the order.
     */
    public interface CommentActionListener {
        void onReply(String reply, String uid, String commentId);

        void onModify(String replyId, String uid, String commentId);

        void onDetailClick(String commentOrderId, int isSale);
    }
}
