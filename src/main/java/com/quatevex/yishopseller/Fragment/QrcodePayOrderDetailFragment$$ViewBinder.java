/*
 * Binds the seven order detail views, six text views and the circular user icon, onto the detail
 * fragment by id, and clears them on unbind. Unlike the history binder it has no parent binder, so
 * only these fields are set.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lyzb.jbxsj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrcodePayOrderDetailFragment$$ViewBinder<T extends QrcodePayOrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup fails with the quoted field description if the id is missing from the
        // layout, and castView fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
        view = finder.findRequiredView(source, R.id.order_paymoney, "field 'orderPaymoney'");
        target.orderPaymoney = finder.castView(view, R.id.order_paymoney, "field 'orderPaymoney'");
        view = finder.findRequiredView(source, R.id.order_username, "field 'orderUsername'");
        target.orderUsername = finder.castView(view, R.id.order_username, "field 'orderUsername'");
        view = finder.findRequiredView(source, R.id.order_paytype, "field 'orderPaytype'");
        target.orderPaytype = finder.castView(view, R.id.order_paytype, "field 'orderPaytype'");
        view = finder.findRequiredView(source, R.id.order_payttime, "field 'orderPayttime'");
        target.orderPayttime = finder.castView(view, R.id.order_payttime, "field 'orderPayttime'");
        view = finder.findRequiredView(source, R.id.order_paycode, "field 'orderPaycode'");
        target.orderPaycode = finder.castView(view, R.id.order_paycode, "field 'orderPaycode'");
        view = finder.findRequiredView(source, R.id.userIcon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.userIcon, "field 'userIcon'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields after the view is destroyed keeps the fragment from holding on to the
        // old views.
        target.orderCode = null;
        target.orderPaymoney = null;
        target.orderUsername = null;
        target.orderPaytype = null;
        target.orderPayttime = null;
        target.orderPaycode = null;
        target.userIcon = null;
    }
}
