/*
 * Fills the six public view fields of an OrderLogisticsInfoViewHolder from a row layout and clears
 * them again. bind looks each id up in source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on target. unbind nulls the same six fields. Each field
 * stays null until bind has run.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class OrderLogisticsInfoViewHolder$$ViewBinder<T extends com.quatevex.yishopseller.ViewHolder.OrderLogisticsInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field text
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.item_express_msgTextview, "field 'mExpressMsg'");
        target.mExpressMsg = finder.castView(view, R.id.item_express_msgTextview, "field 'mExpressMsg'");
        view = finder.findRequiredView(source, R.id.item_express_timeTextview, "field 'mExpressTime'");
        target.mExpressTime = finder.castView(view, R.id.item_express_timeTextview, "field 'mExpressTime'");
        view = finder.findRequiredView(source, R.id.imageViewOne, "field 'mImageViewOne'");
        target.mImageViewOne = finder.castView(view, R.id.imageViewOne, "field 'mImageViewOne'");
        view = finder.findRequiredView(source, R.id.imageViewTwo, "field 'mImageViewTwo'");
        target.mImageViewTwo = finder.castView(view, R.id.imageViewTwo, "field 'mImageViewTwo'");
        view = finder.findRequiredView(source, R.id.viewOne, "field 'mViewOne'");
        // mViewOne is declared as a plain View, so the found view is stored without a castView
        // step, and mViewTwo below is handled the same way.
        target.mViewOne = view;
        view = finder.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
        target.mViewTwo = view;
    }

    @Override
    public void unbind(T target) {
        target.mExpressMsg = null;
        target.mExpressTime = null;
        target.mImageViewOne = null;
        target.mImageViewTwo = null;
        target.mViewOne = null;
        target.mViewTwo = null;
    }
}
