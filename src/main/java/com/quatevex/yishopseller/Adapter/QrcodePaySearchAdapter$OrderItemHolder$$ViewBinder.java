/*
 * Binds OrderItemHolder's four view fields to the views of an inflated order row by id, and clears
 * them again in unbind. ButterKnife.bind in the holder's constructor runs bind, so the fields are
 * set before that constructor returns.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

public class QrcodePaySearchAdapter$OrderItemHolder$$ViewBinder<T extends QrcodePaySearchAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the row has no view with that id,
        // and castView casts the found view to the field's declared type, TextView or
        // RelativeLayout.
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.payedTime, "field 'payedTime'");
        target.payedTime = finder.castView(view, R.id.payedTime, "field 'payedTime'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
        target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.userName = null;
        target.payedTime = null;
        target.money = null;
        target.itemLayout = null;
    }
}
