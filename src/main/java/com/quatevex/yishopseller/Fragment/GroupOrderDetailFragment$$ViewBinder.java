/*
 * Connects GroupOrderDetailFragment's view fields to the views of its inflated layout and wires
 * three click handlers, as ButterKnife does for @Bind and @OnClick annotations. bind looks up each
 * resource id in source through the Finder, casts the view to the field's declared type and stores
 * it on the target. unbind sets each of those fields back to null. bind has to run before the
 * fragment touches any of the fields, and after unbind they can't be used until bind runs again.
 */
package com.quatevex.yishopseller.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lyzb.jbxsj.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopseller.View.RatingBar;

public class GroupOrderDetailFragment$$ViewBinder<T extends GroupOrderDetailFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each id is required: findRequiredView fails with an error naming the quoted field when the
     * layout lacks that id. A layout edit that drops any of these ids therefore breaks binding for
     * the whole screen instead of leaving one field null. The lookups run top to bottom and reuse
     * the single local view for every step.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
        // castView converts the found View to the declared type of goodsImg, so a goods_img that
        // is not an ImageView fails here with the same descriptive text.
        target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
        view = (View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = (View) finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = (View) finder.findRequiredView(source, R.id.goods_total_count, "field 'goodsTotalCount'");
        target.goodsTotalCount = finder.castView(view, R.id.goods_total_count, "field 'goodsTotalCount'");
        view = (View) finder.findRequiredView(source, R.id.saved_price, "field 'savedPrice'");
        target.savedPrice = finder.castView(view, R.id.saved_price, "field 'savedPrice'");
        view = (View) finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
        target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
        view = (View) finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
        view = (View) finder.findRequiredView(source, R.id.order_paycode, "field 'orderPaycode'");
        target.orderPaycode = finder.castView(view, R.id.order_paycode, "field 'orderPaycode'");
        view = (View) finder.findRequiredView(source, R.id.order_paytime, "field 'orderPaytime'");
        target.orderPaytime = finder.castView(view, R.id.order_paytime, "field 'orderPaytime'");
        view = (View) finder.findRequiredView(source, R.id.order_usetime, "field 'orderUsetime'");
        target.orderUsetime = finder.castView(view, R.id.order_usetime, "field 'orderUsetime'");
        view = (View) finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
        target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
        view = (View) finder.findRequiredView(source, R.id.order_paytype, "field 'orderPaytype'");
        target.orderPaytype = finder.castView(view, R.id.order_paytype, "field 'orderPaytype'");
        view = (View) finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        // The field's type is the app's own RatingBar, so the view with this id in the layout must
        // be that class.
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = (View) finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
        target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
        view = (View) finder.findRequiredView(source, R.id.comment_imgs, "field 'commentImgs'");
        // commentImgs, and groupInfo further down, are RecyclerViews; the fragment gives them
        // layout managers and adapters later, each time it renders an order.
        target.commentImgs = finder.castView(view, R.id.comment_imgs, "field 'commentImgs'");
        view = (View) finder.findRequiredView(source, R.id.comment_reply, "field 'commentReply'");
        target.commentReply = finder.castView(view, R.id.comment_reply, "field 'commentReply'");
        view = (View) finder.findRequiredView(source, R.id.reply, "field 'reply'");
        // reply and modify get no listener here; the fragment attaches their click handlers itself
        // whenever it renders a comment.
        target.reply = finder.castView(view, R.id.reply, "field 'reply'");
        view = (View) finder.findRequiredView(source, R.id.modify, "field 'modify'");
        target.modify = finder.castView(view, R.id.modify, "field 'modify'");
        view = (View) finder.findRequiredView(source, R.id.functions, "field 'functions'");
        target.functions = finder.castView(view, R.id.functions, "field 'functions'");
        view = (View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.costCode, "field 'costCode'");
        target.costCode = finder.castView(view, R.id.costCode, "field 'costCode'");
        view = (View) finder.findRequiredView(source, R.id.groupInfo, "field 'groupInfo'");
        target.groupInfo = finder.castView(view, R.id.groupInfo, "field 'groupInfo'");
        view = (View) finder.findRequiredView(source, R.id.groupGoodsLayout, "field 'groupGoodsLayout'");
        target.groupGoodsLayout = finder.castView(view, R.id.groupGoodsLayout, "field 'groupGoodsLayout'");
        // moreInfo is both a field and a click target, so its lookup text names the method too,
        // and the listener is attached right after the cast.
        view = (View) finder.findRequiredView(source, R.id.moreInfo, "field 'moreInfo' and method 'onViewClicked'");
        target.moreInfo = finder.castView(view, R.id.moreInfo, "field 'moreInfo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The no-argument onViewClicked toggles the attribute list between collapsed and
                // full; DebouncingOnClickListener drops clicks that follow one another too
                // closely.
                target.onViewClicked();
            }
        }
        );

        view = (View) finder.findRequiredView(source, R.id.orderStatusIcon, "field 'orderStatusIcon'");
        target.orderStatusIcon = finder.castView(view, R.id.orderStatusIcon, "field 'orderStatusIcon'");
        view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // confirm and refuse share the one-argument onViewClicked, which picks the refund
                // action by the clicked view's id, so p0 has to be passed through.
                target.onViewClicked(p0);
            }
        }
        );

        view = (View) finder.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
        target.refuse = finder.castView(view, R.id.refuse, "field 'refuse'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Same handler as confirm; the id of p0 sends this click to the refusal dialog
                // instead.
                target.onViewClicked(p0);
            }
        }
        );

        view = (View) finder.findRequiredView(source, R.id.refund_layout, "field 'refundLayout'");
        target.refundLayout = finder.castView(view, R.id.refund_layout, "field 'refundLayout'");
        view = (View) finder.findRequiredView(source, R.id.refundPrice, "field 'refundPrice'");
        target.refundPrice = finder.castView(view, R.id.refundPrice, "field 'refundPrice'");
        view = (View) finder.findRequiredView(source, R.id.refundReason, "field 'refundReason'");
        target.refundReason = finder.castView(view, R.id.refundReason, "field 'refundReason'");
        // The field refundReasonLayout is filled from id refundInfo; the names differ, so
        // searching the layout by the field name won't find this view.
        view = (View) finder.findRequiredView(source, R.id.refundInfo, "field 'refundReasonLayout'");
        target.refundReasonLayout = finder.castView(view, R.id.refundInfo, "field 'refundReasonLayout'");
        // The order of these bindings has no effect on the fragment, since bind finishes before
        // onCreateView sends the order request whose response writes into the views.
        view = (View) finder.findRequiredView(source, R.id.payTypeLayout, "field 'payTypeLayout'");
        target.payTypeLayout = finder.castView(view, R.id.payTypeLayout, "field 'payTypeLayout'");
        view = (View) finder.findRequiredView(source, R.id.payCodeLayout, "field 'payCodeLayout'");
        target.payCodeLayout = finder.castView(view, R.id.payCodeLayout, "field 'payCodeLayout'");

    }

    /**
     * Clears each field set in bind, so the fragment stops holding views from the destroyed
     * layout; the click listeners set in bind are not removed here, and code running after this
     * must not touch the fields.
     */
    @Override
    public void unbind(T target)
    {
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.goodsTotalCount = null;
        target.savedPrice = null;
        target.orderPrice = null;
        target.orderCode = null;
        target.orderPaycode = null;
        target.orderPaytime = null;
        target.orderUsetime = null;
        target.orderPhone = null;
        target.orderPaytype = null;
        target.commentTime = null;
        target.ratingbar = null;
        target.commentContent = null;
        target.commentImgs = null;
        target.commentReply = null;
        target.reply = null;
        target.modify = null;
        target.functions = null;
        target.commentLayout = null;
        target.costCode = null;
        target.groupInfo = null;
        target.groupGoodsLayout = null;
        target.moreInfo = null;
        target.orderStatusIcon = null;
        target.confirm = null;
        target.refuse = null;
        target.refundLayout = null;
        target.refundPrice = null;
        target.refundReason = null;
        target.refundReasonLayout = null;
        target.payTypeLayout = null;
        target.payCodeLayout = null;

    }
}
