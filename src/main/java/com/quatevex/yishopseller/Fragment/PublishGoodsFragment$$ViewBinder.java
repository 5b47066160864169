/*
 * Connects the publish-goods fragment's fields to views in its inflated layout, in the ButterKnife
 * binder form. bind looks up each id in the source view, checks that the view is present, casts it
 * to the field's declared type and stores it on the target fragment. unbind sets the same fields
 * back to null. The fields are therefore null before bind runs and after unbind, so fragment code
 * that touches them, such as setListeners, has to run between those two calls. The generic bound T
 * lets one binder serve PublishGoodsFragment and any subclass of it.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class PublishGoodsFragment$$ViewBinder<T extends PublishGoodsFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // One reusable local holds each looked-up view only until it is cast and stored on the
        // target.
        View view;
        // findRequiredView throws IllegalStateException when the id is not in the source tree. The
        // quoted "field '...'" text only serves to name the field in that message.
        view = finder.findRequiredView(source, R.id.fragment_publish_goods_detailImageLayout, "field 'detailImageLayout'");
        // castView casts the found view to the declared field type, RelativeLayout here. A layout
        // element of a different class raises IllegalStateException rather than assigning a wrong
        // type.
        target.detailImageLayout = finder.castView(view, R.id.fragment_publish_goods_detailImageLayout, "field 'detailImageLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_detailImageView, "field 'detailImageView'");
        target.detailImageView = finder.castView(view, R.id.fragment_publish_goods_detailImageView, "field 'detailImageView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_addImageLayout, "field 'addImageLayout'");
        target.addImageLayout = finder.castView(view, R.id.fragment_publish_goods_addImageLayout, "field 'addImageLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_editImageView, "field 'editImageView'");
        target.editImageView = finder.castView(view, R.id.fragment_publish_goods_editImageView, "field 'editImageView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_addImageView, "field 'addImageView'");
        target.addImageView = finder.castView(view, R.id.fragment_publish_goods_addImageView, "field 'addImageView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_titleEditText, "field 'titleEditText'");
        target.titleEditText = finder.castView(view, R.id.fragment_publish_goods_titleEditText, "field 'titleEditText'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_goodsCategoryLayout, "field 'goodsCategoryLayout'");
        target.goodsCategoryLayout = finder.castView(view, R.id.fragment_publish_goods_goodsCategoryLayout, "field 'goodsCategoryLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_goodsCategoryValueTextView, "field 'goodsCategoryValueTextView'");
        target.goodsCategoryValueTextView = finder.castView(view, R.id.fragment_publish_goods_goodsCategoryValueTextView, "field 'goodsCategoryValueTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_requiredAttributeLineView, "field 'requiredAttributeLineView'");
        // No cast is made because the field is declared as plain View, so any element type for
        // this divider id is accepted.
        target.requiredAttributeLineView = view;

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_requiredAttributeLinearLayout, "field 'requiredAttributeLinearLayout'");
        // Each pair of calls repeats one pattern: look up by id, then cast to whatever the
        // fragment field declares, such as LinearLayout, TextView, EditText or ImageView.
        target.requiredAttributeLinearLayout = finder.castView(view, R.id.fragment_publish_goods_requiredAttributeLinearLayout, "field 'requiredAttributeLinearLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_requiredAttributeValueTextView, "field 'requiredAttributeValueTextView'");
        target.requiredAttributeValueTextView = finder.castView(view, R.id.fragment_publish_goods_requiredAttributeValueTextView, "field 'requiredAttributeValueTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_shopCategoryLayout, "field 'shopCategoryLayout'");
        target.shopCategoryLayout = finder.castView(view, R.id.fragment_publish_goods_shopCategoryLayout, "field 'shopCategoryLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_shopCategoryValueTextView, "field 'shopCategoryValueTextView'");
        target.shopCategoryValueTextView = finder.castView(view, R.id.fragment_publish_goods_shopCategoryValueTextView, "field 'shopCategoryValueTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_shopPriceEditText, "field 'shopPriceEditText'");
        target.shopPriceEditText = finder.castView(view, R.id.fragment_publish_goods_shopPriceEditText, "field 'shopPriceEditText'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_marketPriceEditText, "field 'marketPriceEditText'");
        target.marketPriceEditText = finder.castView(view, R.id.fragment_publish_goods_marketPriceEditText, "field 'marketPriceEditText'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_inventoryEditText, "field 'inventoryEditText'");
        target.inventoryEditText = finder.castView(view, R.id.fragment_publish_goods_inventoryEditText, "field 'inventoryEditText'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_freightMouldLayout, "field 'freightMouldLayout'");
        target.freightMouldLayout = finder.castView(view, R.id.fragment_publish_goods_freightMouldLayout, "field 'freightMouldLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_freightMouldTipTextView, "field 'freightMouldTipTextView'");
        target.freightMouldTipTextView = finder.castView(view, R.id.fragment_publish_goods_freightMouldTipTextView, "field 'freightMouldTipTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_freightMouldTextView, "field 'freightMouldTextView'");
        target.freightMouldTextView = finder.castView(view, R.id.fragment_publish_goods_freightMouldTextView, "field 'freightMouldTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_goodsDescribeLayout, "field 'goodsDescribeLayout'");
        target.goodsDescribeLayout = finder.castView(view, R.id.fragment_publish_goods_goodsDescribeLayout, "field 'goodsDescribeLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_goodsDescribeTextView, "field 'goodsDescribeTextView'");
        target.goodsDescribeTextView = finder.castView(view, R.id.fragment_publish_goods_goodsDescribeTextView, "field 'goodsDescribeTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_publishTextView, "field 'publishTextView'");
        target.publishTextView = finder.castView(view, R.id.fragment_publish_goods_publishTextView, "field 'publishTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_saleModelLinearLayout, "field 'saleModelLinearLayout'");
        target.saleModelLinearLayout = finder.castView(view, R.id.fragment_publish_goods_saleModelLinearLayout, "field 'saleModelLinearLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_saleModelTextView, "field 'saleModelTextView'");
        target.saleModelTextView = finder.castView(view, R.id.fragment_publish_goods_saleModelTextView, "field 'saleModelTextView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_saleModelRightArrowImageView, "field 'saleModelRightArrowImageView'");
        target.saleModelRightArrowImageView = finder.castView(view, R.id.fragment_publish_goods_saleModelRightArrowImageView, "field 'saleModelRightArrowImageView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_stepPriceAddImageView, "field 'stepPriceAddImageView'");
        target.stepPriceAddImageView = finder.castView(view, R.id.fragment_publish_goods_stepPriceAddImageView, "field 'stepPriceAddImageView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_stepPriceRecyclerView, "field 'stepPriceRecyclerView'");
        // The cast target here is the project's CommonRecyclerView, so the layout must declare
        // that class, not a plain RecyclerView, for this id.
        target.stepPriceRecyclerView = finder.castView(view, R.id.fragment_publish_goods_stepPriceRecyclerView, "field 'stepPriceRecyclerView'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_minimumOrderQuantityEditText, "field 'minimumOrderQuantityEditText'");
        target.minimumOrderQuantityEditText = finder.castView(view, R.id.fragment_publish_goods_minimumOrderQuantityEditText, "field 'minimumOrderQuantityEditText'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_stepPriceRelativeLayout, "field 'stepPriceRelativeLayout'");
        target.stepPriceRelativeLayout = finder.castView(view, R.id.fragment_publish_goods_stepPriceRelativeLayout, "field 'stepPriceRelativeLayout'");

        // This id carries a different layout's prefix, yet it is still searched in the same source
        // tree, so that layout has to be part of the fragment's view hierarchy.
        view = finder.findRequiredView(source, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");
        target.noOperatePermissionLinearLayout = finder.castView(view, R.id.layout_no_operate_permission_noOperatePermissionLinearLayout, "field 'noOperatePermissionLinearLayout'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_ingot, "field 'fragment_publish_goods_ingot'");
        // The description string matches the field name exactly, so a failure message for these
        // underscore-named fields shows the id-style name.
        target.fragment_publish_goods_ingot = finder.castView(view, R.id.fragment_publish_goods_ingot, "field 'fragment_publish_goods_ingot'");

        view = finder.findRequiredView(source, R.id.fragment_publish_goods_buy_num_up, "field 'fragment_publish_goods_buy_num_up'");
        target.fragment_publish_goods_buy_num_up = finder.castView(view, R.id.fragment_publish_goods_buy_num_up, "field 'fragment_publish_goods_buy_num_up'");

        view = finder.findRequiredView(source, R.id.question, "field 'question'");
        // Last lookup. If any earlier required view is missing, this field and every later one
        // stay unassigned, because the exception ends bind.
        target.question = finder.castView(view, R.id.question, "field 'question'");
    }

    /**
     * Only clears references. Listeners and tags that the fragment attached to these views are not
     * removed here, and a later bind simply reassigns every field.
     */
    @Override
    public void unbind(T target)
    {
        // Fields are nulled in the same order they were bound, one per bound field, so a field
        // added to bind also needs a line here.
        target.detailImageLayout = null;
        target.detailImageView = null;
        target.addImageLayout = null;
        target.editImageView = null;
        target.addImageView = null;
        target.titleEditText = null;
        target.goodsCategoryLayout = null;
        target.goodsCategoryValueTextView = null;
        target.requiredAttributeLineView = null;
        target.requiredAttributeLinearLayout = null;
        target.requiredAttributeValueTextView = null;
        target.shopCategoryLayout = null;
        target.shopCategoryValueTextView = null;
        target.shopPriceEditText = null;
        target.marketPriceEditText = null;
        target.inventoryEditText = null;
        target.freightMouldLayout = null;
        target.freightMouldTipTextView = null;
        target.freightMouldTextView = null;
        target.goodsDescribeLayout = null;
        target.goodsDescribeTextView = null;
        target.publishTextView = null;
        target.saleModelLinearLayout = null;
        target.saleModelTextView = null;
        target.saleModelRightArrowImageView = null;
        target.stepPriceAddImageView = null;
        target.stepPriceRecyclerView = null;
        target.minimumOrderQuantityEditText = null;
        target.stepPriceRelativeLayout = null;
        target.noOperatePermissionLinearLayout = null;
        target.fragment_publish_goods_ingot = null;
        target.fragment_publish_goods_buy_num_up = null;
        target.question = null;
    }
}
