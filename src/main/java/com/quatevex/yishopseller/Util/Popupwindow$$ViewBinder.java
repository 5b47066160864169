/*
 * Binds the five status TextViews of a Popupwindow: bind looks each view id up in source through
 * ButterKnife's Finder, casts the view and stores it in the matching package-private field of
 * target, and unbind clears those same fields. Each id here matches the @Bind annotation on the
 * field of the same name in Popupwindow, so renaming a field or id means changing both places. The
 * "field '...'" text passed to findRequiredView names the field in the error ButterKnife raises
 * when that view is absent.
 */
package com.quatevex.yishopseller.Util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class Popupwindow$$ViewBinder<T extends Popupwindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mCancelTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_goods_list_status_cancel_textView, "field 'mCancelTextView'"), R.id.item_goods_list_status_cancel_textView, "field 'mCancelTextView'");
        target.mOnSaleTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_goods_list_status_onsal_textView, "field 'mOnSaleTextView'"), R.id.item_goods_list_status_onsal_textView, "field 'mOnSaleTextView'");
        target.mOffSaleTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_goods_list_status_offsale_textView, "field 'mOffSaleTextView'"), R.id.item_goods_list_status_offsale_textView, "field 'mOffSaleTextView'");
        target.mIllegalTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_goods_list_status_illegal_textView, "field 'mIllegalTextView'"), R.id.item_goods_list_status_illegal_textView, "field 'mIllegalTextView'");
        target.mWaitAuditTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_goods_list_status_wait_audit_textView, "field 'mWaitAuditTextView'"), R.id.item_goods_list_status_wait_audit_textView, "field 'mWaitAuditTextView'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null drops the references to the views, so the window stops
        // holding them after unbinding.
        target.mCancelTextView = null;
        target.mOnSaleTextView = null;
        target.mOffSaleTextView = null;
        target.mIllegalTextView = null;
        target.mWaitAuditTextView = null;
    }
}
