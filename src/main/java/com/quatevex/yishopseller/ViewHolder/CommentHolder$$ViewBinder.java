/*
 * Fills the twelve views of a comment item into a CommentHolder, from order code and time through
 * the rating bar, image list and reply controls to the type icon, and nulls them all in unbind.
 * For each field bind finds the id in source and casts the view to the declared type; for
 * ratingbar and commentReply those types are the app's own view classes. A missing id or a view of
 * another class makes bind throw, naming the field, and leaves the later fields unset.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    // castView here targets com.quatevex.yishopseller.View.RatingBar, so a layout putting the
    // framework android.widget.RatingBar under this id fails the cast.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.start_level, "field 'startLevel'");
    target.startLevel = finder.castView(view, R.id.start_level, "field 'startLevel'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.comment_imgs, "field 'commentImgs'");
    target.commentImgs = finder.castView(view, R.id.comment_imgs, "field 'commentImgs'");
    view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");
    view = finder.findRequiredView(source, R.id.modify, "field 'modify'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view = finder.findRequiredView(source, R.id.functions, "field 'functions'");
    target.functions = finder.castView(view, R.id.functions, "field 'functions'");
    // commentReply must be a com.quatevex.common.View.CommonEditText; a plain EditText under this
    // id fails the cast.
    view = finder.findRequiredView(source, R.id.comment_reply, "field 'commentReply'");
    target.commentReply = finder.castView(view, R.id.comment_reply, "field 'commentReply'");
    view = finder.findRequiredView(source, R.id.comment_detail, "field 'commentDetail'");
    target.commentDetail = finder.castView(view, R.id.comment_detail, "field 'commentDetail'");
    view = finder.findRequiredView(source, R.id.typeIcon, "field 'typeIcon'");
    target.typeIcon = finder.castView(view, R.id.typeIcon, "field 'typeIcon'");
  }

  /**
   * Clears the same twelve fields bind set.
   */
  @Override public void unbind(T target) {
    target.orderCode = null;
    target.commentTime = null;
    target.ratingbar = null;
    target.startLevel = null;
    target.commentContent = null;
    target.commentImgs = null;
    target.reply = null;
    target.modify = null;
    target.functions = null;
    target.commentReply = null;
    target.commentDetail = null;
    target.typeIcon = null;
  }
}
